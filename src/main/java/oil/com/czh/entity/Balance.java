/*
 * Serializable per-user balance entry; amount is held as a string.
 */
package oil.com.czh.entity;

import java.io.Serializable;

public class Balance implements Serializable {

    public String amount;
    public int type;
    public String typeName;
    public int userId;

}
