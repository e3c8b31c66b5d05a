/*
 * Reports whether the top activity of the most recent task matches a class name, given either
 * fully qualified or as a simple name.
 */
package oil.com.czh.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /** 判断某个界面是否在前台 */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            // The dot keeps suffix matches to whole names: "MainActivity" matches
            // "a.b.MainActivity" but not "a.b.OtherMainActivity".
            return cpn != null && (cpn.getClassName().equals(className) || cpn.getClassName().endsWith("." + className));
        }
        return false;
    }
}
