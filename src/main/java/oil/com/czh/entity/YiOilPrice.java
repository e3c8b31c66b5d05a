/*
 * Serializable fuel price entry with national, station and discounted prices as doubles, and its
 * own GasNum type for gun numbers.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class YiOilPrice implements Serializable {
    public int id;
    public int type;
    public String name;
    public double nationalPrice;
    public double stationPrice;
    public double discountedPrice;
    public class GasNum implements Serializable{
        public int gunNo;
    }
    public List<GasNum> guns;
}
