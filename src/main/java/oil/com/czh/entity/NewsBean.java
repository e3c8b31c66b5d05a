/*
 * Serializable page of news items: paging counters plus News entries with id, link URL, time
 * string and title. In the sample, 9 items at 20 per page fit on one page.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements Serializable{

    /**
     * number : 0
     * size : 20
     * totalElements : 9
     * totalPages : 1
     */

    public int number;
    public int size;
    public int totalElements;
    public int totalPages;
    /**
     * id : 1
     * informUrl : https://baidu.com
     * time : 2017-10-1
     * title : 促销活动
     */

    public List<News> content;

    public class News implements Serializable{
        public int id;
        public String informUrl;
        public String time;
        public String title;
    }
}
