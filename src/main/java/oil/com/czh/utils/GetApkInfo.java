/*
 * Returns this app's versionName from the package manager, or an empty string on failure.
 */
package oil.com.czh.utils;

import android.content.Context;

public class GetApkInfo {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
