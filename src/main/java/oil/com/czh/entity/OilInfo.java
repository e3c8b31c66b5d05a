/*
 * Serializable page of nearby gas stations: paging counters, an extra id, and a content list of
 * Oil entries. Each Oil entry has region codes and names, distance, address and coordinates,
 * logos, type, invoice flag and the station's OilPrice list. Region codes are ints, while gasId
 * stays a string so the leading zeros shown in the sample are kept.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class OilInfo implements Serializable{

    /**
     * number : 0
     * size : 5
     * totalElements : 34
     * totalPages : 7
     */

    public int number;
    public int size;
    public int id;
    public int totalElements;
    /**
     * In the sample, 34 stations at 5 per page give 7 pages, and the last page holds 4.
     */
    public int totalPages;

    /**
     * cityCode : 330100
     * cityName : 杭州市
     * companyId : 4
     * countyCode : 330108
     * countyName : 滨江区
     * distance : 2.4
     * gasAddress : 江南大道桂花公寓旁
     * gasAddressLatitude : 30.194586
     * gasAddressLongitude : 120.20103
     * gasId : 00001518205
     * gasLogoBig :
     * gasLogoSmall :
     * gasName : 高信加油站
     * gasType : 1
     * isInvoice : 1
     * provinceCode : 330000
     * provinceName : 浙江省
     * url :
     */

    public List<Oil> content;

    public class Oil implements Serializable{
        public int cityCode;
        public String cityName;
        public int companyId;
        public int countyCode;
        public String countyName;
        public double distance;
        public String gasAddress;
        public double gasAddressLatitude;
        public double gasAddressLongitude;
        public String gasId;
        public String gasLogoBig;
        public String gasLogoSmall;
        public String gasName;
        public int gasType;
        /**
         * An int flag rather than a boolean; the sample value is 1.
         */
        public int isInvoice;
        public int provinceCode;
        public String provinceName;
        public String url;

        public List<OilPrice> oilPriceList;
    }
}
