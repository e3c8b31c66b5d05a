/*
 * Serializable page of banners: paging counters plus a content list of BannerWrap items. Each item
 * has a title, image and detail sources, HTML, a link, an ordering number, language fields and an
 * int display value.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable{

    /**
     * id : 137
     * number : 0
     * size : 12
     * totalElements : 148
     * totalPages : 13
     */
    public int id;
    public int number;
    public int size;
    public int totalElements;
    /**
     * In the sample, 148 elements at 12 per page give 13 pages, and the last page holds 4.
     */
    public int totalPages;

    public List<BannerWrap> content;

    public class BannerWrap implements Serializable{
        public int display;
        public String title;
        public String createTime;
        public String updateTime;
        public String imgSrc;
        public String html;
        public String contentType;
        public String hrefUrl;
        public int orderNumber;
        public String text;
        public String lang;
        public String detailsSrc;
        public String langName;
        public int id;
    }
}
