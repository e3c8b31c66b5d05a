/*
 * Product detail record: title, description, cover and detail image URLs, market price, price and
 * postage.
 */
package oil.com.czh.entity;

import java.util.List;

public class ProductModel {
    public int id;
    public String title;
    public String description;
    public List<String> coverImgUrls;
    public double marketPrice;
    public double price;
    public double postage;
    public List<String> detailsImgUrls;
}
