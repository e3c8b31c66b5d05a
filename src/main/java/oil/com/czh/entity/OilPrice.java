/*
 * Serializable fuel price entry: priceGun, priceOfficial and priceYfq as strings, grade number and
 * type, and the GasNum gun numbers that offer it.
 */
package oil.com.czh.entity;

import java.io.Serializable;
import java.util.List;

public class OilPrice implements Serializable{
    public String oilName;
    public String priceGun;
    public String priceOfficial;
    public String priceYfq;
    public int oilNo;
    public int oilType;
    public class GasNum implements Serializable{
        public int gunNo;
    }
    public List<GasNum> gunNos;
}
