/*
 * Page of payout accounts: paging counters plus Pay entries with account, bank name and code, id,
 * holder name, type and a QR code image URL. Only Pay is Serializable, and ReshPayBankEvent
 * carries a single Pay.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class PayInfoBean {

    /**
     * number : 0
     * size : 20
     * totalElements : 2
     * totalPages : 1
     */

    public int number;
    public int size;
    public int totalElements;
    public int totalPages;
    /**
     * company : 招商银行
     * companyCode : CMB
     * id : 1
     * name : xxx
     * type : 1
     */

    public List<Pay> content;

    public class Pay implements Serializable{
        public String account;
        public String company;
        public String companyCode;
        public int id;
        public String name;
        public int type;
        public String qrcodeImgUrl;
    }
}
