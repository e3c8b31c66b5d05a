/*
 * Opens driving directions in the Baidu Maps or Amap app through their URI schemes. If the app is
 * not installed, it shows a Toast and starts nothing.
 */
package oil.com.czh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import oil.com.czh.R;

/** 调起地图App导航 */
public class MapNavUtils {
    private Context context;

    public MapNavUtils(Context context) {
        this.context = context;
    }

    public void openBaiduMap(double lat, double lng, String name) {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(context, "您尚未安装百度地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // The destination is tagged bd09ll, so lat and lng must be Baidu coordinates. The name is
        // appended as is; with "" the URI ends its destination in "name:".
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lng + "|name:" + name + "&coord_type=bd09ll&mode=driving")));
    }

    public void openGaoDeMap(double lat, double lng, String name) {
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(context, "您尚未安装高德地图", Toast.LENGTH_SHORT).show();
            return;
        }
        // The app's own name from resources is passed as sourceApplication.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getString(R.string.app_name) + "&poiname=" + name + "&lat=" + lat + "&lon=" + lng + "&dev=0"));
        // Setting the package means only Amap can receive this intent, even if other apps handle
        // the scheme.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    private boolean isInstalled(String packageName) {
        try {
            // A missing package makes getPackageInfo throw NameNotFoundException, which the catch
            // turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
