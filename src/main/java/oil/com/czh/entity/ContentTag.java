/*
 * Serializable content tag with id, title and subtitle.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class ContentTag implements Serializable{
    public int id;
    public String title;
    public String subTitle;
}
