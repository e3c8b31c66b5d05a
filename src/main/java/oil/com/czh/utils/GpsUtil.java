/*
 * Shared singleton that sets a Baidu LocationClient to one high-accuracy fix in bd09ll
 * coordinates, with address and place description. It only sets options and does not start the
 * client.
 */
package oil.com.czh.utils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class GpsUtil {
    private static GpsUtil instance;

    public static GpsUtil getInstance() {
        if (instance == null) {
            instance = new GpsUtil();
        }
        return instance;
    }

    public void initLocation(LocationClient client) {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A span of 0 asks for a single location instead of periodic updates.
        option.setScanSpan(0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        client.setLocOption(option);
    }
}
