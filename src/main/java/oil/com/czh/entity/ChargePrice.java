/*
 * Recharge option that ChargePage lists in its price grid; price and amount are strings.
 */
package oil.com.czh.entity;

public class ChargePrice {
    public String price;
    public String amount;
    public int id;
}
