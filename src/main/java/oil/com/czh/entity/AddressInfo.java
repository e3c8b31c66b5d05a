/*
 * Serializable shipping address record whose region is held three ways: display text, an int id
 * and a string list.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class AddressInfo implements Serializable {
    public int id;
    public String receiver;
    public String phone;
    public String address;
    public String regions;
    public int regionsId;
    public List<String> regionsArray;
    public boolean isDefault;
}
