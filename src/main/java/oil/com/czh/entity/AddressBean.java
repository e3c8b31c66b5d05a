/*
 * Holds a province, city and district tree for a three-level linked picker. Each level's name is
 * the row text the picker shows, and each node is Serializable so the tree can be passed along
 * whole.
 */
package oil.com.czh.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/** 省市区 */
public class AddressBean implements Serializable, IPickerViewData {
    private String code;
    private String name;
    private List<CityBean> children;

    public List<CityBean> getChildren() {
        return children;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable, IPickerViewData {
        private String code;
        private String name;
        /**
         * Districts of this city are held in area, while provinces keep their cities in children.
         */
        private List<RegionBean> area;

        public List<RegionBean> getArea() {
            return area;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class RegionBean implements Serializable, IPickerViewData {
        private String code;
        private String name;

        /**
         * Only districts expose their code; the codes of provinces and cities are stored but have
         * no getter.
         */
        public String getCode() {
            return code;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
