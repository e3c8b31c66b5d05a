/*
 * Starts the app under Robolectric the way a launcher does and prints what the first real screen
 * shows. It starts the backend replacement, finds the launcher activity from the package's intent
 * filters, and lets two seconds of main-looper time pass. It then follows at most one started
 * activity and prints each visible text.
 */
package oil.com.czh;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import oil.com.czh.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** The app's start under Robolectric, as a phone starts it: a launcher, not a test (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        MyApplication app = MyApplication.getInstance();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is taken, so the package must declare a launcher entry.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launch.setClassName(app, info.activityInfo.name)).setup().get();
        // Two seconds of looper time let a delayed start, such as one from a splash screen, fire
        // before the check below.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree; a TextView with empty text prints its hint in
        // brackets instead.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) System.out.println("  " + tv.getText());
            else if (tv.getHint() != null) System.out.println("  [" + tv.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
