package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class OilBill implements Serializable{

    /**
     * number : 0
     * size : 20
     * totalElements : 8
     * totalPages : 1
     */

    public int number;
    public int size;
    public int totalElements;
    public int totalPages;
    /**
     * amountGun : 1.57
     * amountPay : 1.57
     * city : 杭州市
     * county : 滨江区
     * gasName : 中国石化服务区加油站
     * gunNo : 1
     * oilNo : 0
     * orderId : 20170926022
     * orderStatus : 0
     * orderStatusName : 加油中
     * orderTime : 1506392121717
     * province : 浙江省
     */

    public List<Bill> content;

    /**
     * The sample lists orderStatus, but only orderStatusName has a field here. oilNo is a string
     * although the sample shows 0.
     */
    public class Bill implements Serializable{
        public double amountGun;
        public double amountPay;
        public String city;
        public String county;
        public String gasName;
        public int gunNo;
        public String oilNo;
        public String orderId;
        public String orderStatusName;
        /**
         * This must be a long: 13-digit values such as 1506392121717 overflow an int.
         */
        public long orderTime;
        public String province;
    }
}
