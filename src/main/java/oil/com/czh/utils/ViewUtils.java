/*
 * Puts a window at the given gravity, stretches it to full width and applies a window animation
 * style.
 */
package oil.com.czh.utils;

import android.view.Window;
import android.view.WindowManager;

public class ViewUtils {

    public static void setWindowAnim(Window window, int gravity, int style) {
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Changes to the LayoutParams take effect only once they are written back with
        // setAttributes.
        window.setAttributes(lp);
        window.setWindowAnimations(style);
    }
}
