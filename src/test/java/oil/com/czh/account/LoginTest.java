package oil.com.czh.account;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.data.ShareDatasProvider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LoginTest extends JobTest {

    @Test
    public void passwordLoginSavesTokenAndOpensMain() {
        assertNotNull(login("13800001111", "123456"));
        assertNotNull(ShareDatasProvider.getInstance().getParam("token", null));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.loginType);
        type(login, R.id.phoneTv, "13800001111");
        type(login, R.id.codeTv, "000000");
        click(login, R.id.loginTv);
        waitForToast("用户名或密码错误");
        assertNull(ShareDatasProvider.getInstance().getParam("token", null));
    }
}
