/*
 * Page of child-agent rows: paging counters plus ChildAgent entries whose counts, amounts and
 * referrer id all arrive as strings. ChildAgent is Serializable but the outer class is not.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class ChildAgentBean {

    /**
     * number : 0
     * size : 20
     * totalElements : 1
     * totalPages : 1
     */

    public int number;
    public int size;
    public int totalElements;
    public int totalPages;
    /**
     * consumerCount : 2.20
     * oilAmount : 0
     * referrerId : 100021
     */

    public List<ChildAgent> content;


    public class ChildAgent implements Serializable {
        public String consumerCount;
        public String oilAmount;
        public String phone;
        public String realName;
        public String referrerId;
    }


}
