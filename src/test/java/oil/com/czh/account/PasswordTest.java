/*
 * Tests setting a password with an SMS code, both from the forgotten-password screen reached from
 * login and from the setting screen opened on the mine tab. Each success is checked by the old
 * password failing and the new one logging in. The failures covered are an unregistered phone, a
 * server error on the code request, mismatched entries and a wrong code.
 */
package oil.com.czh.account;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.CodeSetting;
import oil.com.czh.activity.ForgetPasswordActivity;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.data.ShareDatasProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends JobTest {

    /**
     * Starts a fresh login screen and expects the server's wrong-credentials toast.
     */
    private static void passwordLoginFails(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.loginType);
        type(login, R.id.phoneTv, phone);
        type(login, R.id.codeTv, password);
        click(login, R.id.loginTv);
        waitForToast("用户名或密码错误");
    }

    private ForgetPasswordActivity forgetForm(String phone) {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.forgetTv);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.phoneEt, phone);
        click(forget, R.id.getSms);
        // Waits until the server has recorded a code for this phone, since the request is
        // asynchronous.
        waitUntil(() -> server.smsCode(phone) != null);
        return forget;
    }

    @Test
    public void forgotPasswordSetsNewPassword() {
        ForgetPasswordActivity forget = forgetForm("13800001111");
        type(forget, R.id.smsEt, server.smsCode("13800001111"));
        type(forget, R.id.code, "abc999");
        type(forget, R.id.ensure_code, "abc999");
        click(forget, R.id.commitTv);
        waitForToast("设置成功");
        // The screen closes itself on success.
        assertTrue(forget.isFinishing());
        passwordLoginFails("13800001111", "123456");
        assertNotNull(login("13800001111", "abc999"));
    }

    @Test
    public void resetRefusesMismatchAndWrongCode() {
        ForgetPasswordActivity unknown = start(ForgetPasswordActivity.class);
        type(unknown, R.id.phoneEt, "13999999999");
        click(unknown, R.id.getSms);
        waitForToast("该手机号未注册");
        assertTrue(unknown.findViewById(R.id.getSms).isEnabled()); // may be asked again at once
        server.breakNext("/api/get-sms-code/set-password", 500);
        click(unknown, R.id.getSms);
        waitUntil(() -> unknown.findViewById(R.id.getSms).isEnabled()); // and after a network error
        ForgetPasswordActivity forget = forgetForm("13800001111");
        // Picks a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(forget, R.id.smsEt, "000000".equals(server.smsCode("13800001111")) ? "111111" : "000000");
        type(forget, R.id.code, "abc999");
        type(forget, R.id.ensure_code, "abc998");
        click(forget, R.id.commitTv);
        // The mismatch is caught before the code is checked; with matching entries the server then
        // rejects the code.
        waitForToast("两次密码不一致");
        type(forget, R.id.ensure_code, "abc999");
        click(forget, R.id.commitTv);
        waitForToast("验证码错误");
        // Neither attempt changed the password, so the new one is still refused.
        passwordLoginFails("13800001111", "abc999");
    }

    @Test
    public void setPasswordFromMineTab() {
        MainActivity2 main = login("13800002222", "654321");
        waitUntil(() -> ShareDatasProvider.getInstance().getParam("user", null) != null);
        click(main, R.id.tab_mine);
        click(main, R.id.setCodeLin);
        CodeSetting setting = next(main, CodeSetting.class);
        // The phone field is filled from the logged-in user.
        assertEquals("13800002222", text(setting, R.id.phoneEt));
        type(setting, R.id.phoneEt, "13999999999");
        click(setting, R.id.smsTv);
        waitForToast("该手机号未注册");
        // A refused phone leaves the code button usable at once; a 500 must do the same once its
        // reply arrives.
        assertTrue(setting.findViewById(R.id.smsTv).isEnabled());
        server.breakNext("/api/get-sms-code/set-password", 500);
        click(setting, R.id.smsTv);
        waitUntil(() -> setting.findViewById(R.id.smsTv).isEnabled());
        // Switches back to the user's own phone to get the real code.
        type(setting, R.id.phoneEt, "13800002222");
        click(setting, R.id.smsTv);
        waitUntil(() -> server.smsCode("13800002222") != null);
        type(setting, R.id.smsEt, server.smsCode("13800002222"));
        type(setting, R.id.codeEt, "new222");
        type(setting, R.id.sureCodeEt, "new222");
        click(setting, R.id.commitTv);
        waitForToast("设置成功");
        assertTrue(setting.isFinishing());
        // The old password is refused and the new one accepted.
        passwordLoginFails("13800002222", "654321");
        assertNotNull(login("13800002222", "new222"));
    }
}
