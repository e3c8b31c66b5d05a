/*
 * Tests logging out and the 401 path. Logging out from settings clears the saved token and user,
 * closes both screens and opens login. A call made with an ended or missing token sends the user
 * to login with a toast asking them to log in again.
 */
package oil.com.czh.account;

import android.content.Intent;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.MyApplication;
import oil.com.czh.R;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.SettingActitity;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.Token;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogoutTest extends JobTest {

    private static Object saved(String key) {
        return ShareDatasProvider.getInstance().getParam(key, null);
    }

    /** Waits for MyObserver's 401 path: LoginActivity started from the application in a new task. */
    private static void waitForLoginFromApplication() {
        waitUntil(() -> {
            Intent i = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())
                    && (i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        });
    }

    @Test
    public void logoutEndsTokenAndReturnsToLogin() {
        MainActivity2 main = login("13800001111", "123456");
        waitUntil(() -> saved("user") != null);
        // Kept before logging out so it can be written back below as an ended token.
        Token token = (Token) saved("token");
        click(main, R.id.setting);
        SettingActitity setting = next(main, SettingActitity.class);
        click(setting, R.id.loginOut);
        // LoginActivity is started from the main screen, not from settings.
        LoginActivity login = next(main, LoginActivity.class);
        assertNotNull(login);
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertNull(saved("token"));
        assertNull(saved("user"));
        // the server ended the token: a call carrying it is answered 401
        ShareDatasProvider.getInstance().saveParam("token", token);
        // Restoring the old token and opening main makes its pages call the server with it.
        start(MainActivity2.class);
        waitForLoginFromApplication();
        waitForToast("请重新登录");
    }

    @Test
    public void callWithoutTokenSendsUserToLogin() {
        // Nothing is saved, so the first call from the main pages carries no token.
        start(MainActivity2.class);
        waitForLoginFromApplication();
        waitForToast("请重新登录");
    }
}
