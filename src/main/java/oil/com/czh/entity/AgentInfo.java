/*
 * Serializable agent earnings summary: total and unwithdrawn commission, consumer count and
 * consumption. It nests a WithDrawSetting of withdrawal limits, fee and factor as doubles, allowed
 * weekdays as strings, and a start and end time as text.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class AgentInfo implements Serializable {

    public class WithDrawSetting implements Serializable {
        public double withdrawMax;
        public double withdrawMin;
        public double withdrawFactor;
        public double withdrawFee;
        public List<String> withdrawWeekDay;
        public String startTime;
        public String endTime;
    }

    /**
     * 累计收益
     */
    public double commissionTotal;

    /**
     * 未提现收益
     */
    public double commissionResidual;

    public int consumersCount;

    public double consumption;

    public WithDrawSetting withdrawSettings;
}
