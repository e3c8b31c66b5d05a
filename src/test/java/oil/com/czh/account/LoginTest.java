/*
 * Tests the login screens against the backend replacement. It covers where the splash screen sends
 * a user with and without a saved login, password and SMS login and their form checks, the
 * agreement requirement and the protocol link. It also checks that the register screen's captcha
 * changes on a tap. Each test drives the screens by typing and clicking, then waits for toasts,
 * saved preferences or the next activity.
 */
package oil.com.czh.account;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import java.time.Duration;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.RegesterActivity;
import oil.com.czh.activity.SplashActivity;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.data.ShareDatasProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends JobTest {

    /**
     * Reads a saved preference, or null when it is absent.
     */
    private static Object saved(String key) {
        return ShareDatasProvider.getInstance().getParam(key, null);
    }

    private static SplashActivity splash() {
        SplashActivity splash = start(SplashActivity.class);
        // Lets two seconds of looper time pass so the splash screen's delayed navigation has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void splashWithoutLoginOpensLogin() {
        assertNotNull(next(splash(), LoginActivity.class));
    }

    @Test
    public void splashWithSavedLoginOpensMain() {
        login("13800001111", "123456");
        // Waits until the user record is saved too, not only the token, before starting splash
        // again.
        waitUntil(() -> saved("user") != null);
        assertNotNull(next(splash(), MainActivity2.class));
    }

    @Test
    public void passwordLoginSavesTokenAndOpensMain() {
        MainActivity2 main = login("13800001111", "123456");
        assertNotNull(saved("token"));
        // the mine page's call carries the saved token and shows the user
        waitUntil(() -> "138****1111".equals(text(main, R.id.phone)));
    }

    @Test
    public void passwordFormMistakesAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.loginType);
        type(login, R.id.codeTv, "123456");
        // Submitting without a phone number is refused with a toast.
        click(login, R.id.loginTv);
        waitForToast("手机号码不能为空！");
        // A wrong password is refused by the server, and no token is saved.
        type(login, R.id.phoneTv, "13800001111");
        type(login, R.id.codeTv, "000000");
        click(login, R.id.loginTv);
        waitForToast("用户名或密码错误");
        assertNull(saved("token"));
    }

    private LoginActivity smsForm(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.smsPhoneTv, phone);
        click(login, R.id.getSms);
        // The countdown label appears right after the tap, before the server answers.
        assertEquals("59秒后重发", text(login, R.id.getSms));
        waitForToast("短信已发送");
        // The code is read from what the server recorded for this phone.
        type(login, R.id.smsTv, server.smsCode(phone));
        return login;
    }

    @Test
    public void smsLoginGivesNewPhoneAnAccount() {
        // Uses a phone the server hasn't seen before; ticking ruleIg accepts the agreement before
        // submitting.
        LoginActivity login = smsForm("13900003333");
        click(login, R.id.ruleIg);
        click(login, R.id.loginTv);
        MainActivity2 main = next(login, MainActivity2.class);
        assertNotNull(saved("token"));
        waitUntil(() -> "139****3333".equals(text(main, R.id.phone)));
    }

    @Test
    public void smsCodeMayBeAskedAgainAfterANetworkError() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.smsPhoneTv, "13800001111");
        // The next request to this path is answered 500, and the button must become usable again.
        server.breakNext("/api/get-sms-code/login", 500);
        click(login, R.id.getSms);
        waitUntil(() -> login.findViewById(R.id.getSms).isEnabled());
    }

    @Test
    public void smsLoginNeedsTheAgreement() {
        LoginActivity login = smsForm("13800001111");
        click(login, R.id.loginTv);
        waitForToast("请确认用户服务协议");
        // No activity was started, so login stays on this screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinkOpensProtocolPage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ruleTv);
        WebViewActivity page = next(login, WebViewActivity.class);
        assertEquals("隐私协议", text(page, R.id.title));
        assertEquals("http://127.0.0.1:18080/pages/protocol.html",
                ((WebView) page.findViewById(R.id.x5Webview)).getUrl());
    }

    @Test
    public void registerScreenDrawsNewCaptchaOnTap() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.registerTv);
        RegesterActivity register = next(login, RegesterActivity.class);
        ImageView captcha = register.findViewById(R.id.checkIg);
        waitUntil(() -> captcha.getDrawable() != null);
        Drawable first = captcha.getDrawable();
        click(register, R.id.checkIg);
        // A tap must replace the image with a new drawable object.
        waitUntil(() -> captcha.getDrawable() != null && captcha.getDrawable() != first);
    }
}
