/*
 * Bank entry for a picker list: the name given to setName is the row text, and the id is read and
 * written apart from it.
 */
package oil.com.czh.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class BankBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
