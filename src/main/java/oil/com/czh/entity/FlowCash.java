/*
 * Serializable page of cash-flow records: paging counters plus Flow entries. Each entry has a
 * time, info text, amount, operation and type codes with their display names, and a current
 * balance.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class FlowCash implements Serializable {

    /**
     * number : 0
     * size : 20
     * totalElements : 4
     * totalPages : 1
     */
    public int number;
    public int size;
    public int totalElements;
    public int totalPages;
    public List<Flow> content;

    public class Flow implements Serializable {
        public int id;
        public String time;
        public String info;
        public double amount;
        public int operation;
        public int type;
        public String typeName;
        public double currentBalance;
        public String operationName;
    }
}
