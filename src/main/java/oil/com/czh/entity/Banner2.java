/*
 * Plain banner item: title, url, image resource id or URL, id, untyped object.
 */
package oil.com.czh.entity;

public class Banner2 {
    public String title;
    public String url;
    public int imgResId;
    public String imgUrl;
    public Object object;

    public int id;
}
