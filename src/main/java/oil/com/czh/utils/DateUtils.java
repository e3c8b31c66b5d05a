/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone;
 * a bad pattern throws IllegalArgumentException.
 */
package oil.com.czh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String longToString(long time, String format) throws ParseException {
        return new SimpleDateFormat(format).format(new Date(time));
    }
}
