/*
 * Plain code and display name pair; it is not Serializable.
 */
package oil.com.czh.entity;

public class BankCompany {
    public String code;
    public String name;
}
