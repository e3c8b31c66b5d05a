/*
 * Goes through BigDecimal.valueOf, so 0.3 minus 0.1 gives 0.2, and 10 divided by 3 at scale 2
 * rounds half up to 3.33.
 */
package oil.com.czh.utils;

import java.math.BigDecimal;

/** 精确的小数运算 */
public class DoubleUtil {

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double divide(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
