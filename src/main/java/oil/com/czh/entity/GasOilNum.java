/*
 * Fuel numbers grouped into petrol, diesel and natural lists of GasOilNumInfo entries;
 * SelectGasNumEvent carries one chosen entry.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class GasOilNum {
    /**
     * petrol : [{"no":1}]
     * diesel : [{"no":2},{"no":3},{"no":4},{"no":5}]
     * natural : [{"no":6}]
     */

    public List<GasOilNumInfo> petrol;
    public List<GasOilNumInfo> diesel;
    public List<GasOilNumInfo> natural;

    public class GasOilNumInfo implements Serializable{
        public String name;
        public int no;
        public int oilType;
    }
}
