/*
 * Cart line item: product id, title, cover images, market and sale prices, quantity and inventory.
 */
package oil.com.czh.entity;

import java.util.List;

public class CartModel {
    public int id;
    public String title;
    public String description;
    public List<String> coverImgUrls;
    public double marketPrice;
    public double price;
    public int count;
    public int productId;
    public int inventory;
}
