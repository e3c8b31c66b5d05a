/*
 * Serializable paged list of Bill entries that carry only an id, plus page number, size and
 * totals.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class MallBillBean implements Serializable {
    public int number;
    public int size;
    public int totalElements;
    public int totalPages;

    public List<Bill> content;

    public class Bill implements Serializable{
        public int id;

    }
}
