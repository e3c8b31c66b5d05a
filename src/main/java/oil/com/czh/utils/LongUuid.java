/*
 * Gives a random non-negative long by clearing the sign bit of a random UUID's high 64 bits.
 */
package oil.com.czh.utils;

import java.util.UUID;

public class LongUuid {

    public static long getRand() {
        return UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
    }
}
