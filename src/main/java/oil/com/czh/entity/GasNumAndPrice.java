/*
 * Groups one station's id, name and channel with its OilPrice list.
 */
package oil.com.czh.entity;

import java.util.List;

public class GasNumAndPrice {
    public String gasId;
    public String gasName;
    public String channel;
    public List<OilPrice> oilPriceList;
}
