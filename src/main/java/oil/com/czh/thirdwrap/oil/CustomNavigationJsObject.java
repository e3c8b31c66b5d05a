/*
 * Exposes methods to JavaScript in a WebView. The page can store one key/value pair, which native
 * code later reads back through the getters. It can also start driving navigation in the Baidu
 * Maps app.
 */
package oil.com.czh.thirdwrap.oil;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import oil.com.czh.utils.MapNavUtils;

/** JavaScript bridge "czb" of the fuel-payment page. */
public class CustomNavigationJsObject {

    private Activity activity;
    private String key;
    private String value;

    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @JavascriptInterface
    public void startNavigate(String startLat, String startLng, final String endLat, final String endLng) {
        // Bridge calls arrive on a WebView background thread, so the map launch and its Toast are
        // posted to the UI thread. Only the end point is used, and a non-numeric value throws
        // NumberFormatException inside the runnable.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MapNavUtils(activity).openBaiduMap(Double.parseDouble(endLat), Double.parseDouble(endLng), "");
            }
        });
    }
}
