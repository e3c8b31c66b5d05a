/*
 * Login screen that offers SMS-code login and password login in one layout, switched by loginType.
 * isCodeLogin decides both which panel is visible and which login routine the login button runs.
 * Both routines check their input, call the API and, on a non-null Token, store it under "token"
 * through ShareDatasProvider before opening MainActivity2. Code requests use a countdown: a
 * background thread posts one tick per second to handler, and isBtnSendSmsEnable together with
 * smsRound end a countdown early. The screen also shows a check image that is drawn again on tap,
 * links to registration and password reset, and fetches the agreement URL before opening it in
 * WebViewActivity.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.Rules;
import oil.com.czh.entity.Token;
import oil.com.czh.utils.CodeUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.codeTv)
    EditText codeTv;
    @BindView(R.id.forgetTv)
    TextView forgetTv;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.checkIg)
    ImageView checkIg;
    @BindView(R.id.ruleIg)
    ImageView ruleIg;
    @BindView(R.id.ruleTv)
    TextView ruleTv;
    @BindView(R.id.loginType)
    TextView loginType;
    @BindView(R.id.smsPhoneTv)
    EditText smsPhoneTv;
    @BindView(R.id.getSms)
    TextView getSms;
    @BindView(R.id.smsTv)
    EditText smsTv;
    @BindView(R.id.smsCodeTv)
    EditText smsCodeTv;
    @BindView(R.id.smsCodeLin)
    LinearLayout smsCodeLin;
    @BindView(R.id.phoneLin)
    LinearLayout phoneLin;
    @BindView(R.id.codeLin)
    LinearLayout codeLin;
    @BindView(R.id.loginRl)
    RelativeLayout loginRl;
    @BindView(R.id.codeLoginRl)
    RelativeLayout codeLoginRl;
    @BindView(R.id.smsLoginRl)
    RelativeLayout smsLoginRl;
    @BindView(R.id.smsPhoneLin)
    LinearLayout smsPhoneLin;
    @BindView(R.id.smsLin)
    LinearLayout smsLin;
    /**
     * False means the SMS panel is in use and true means the password panel; it starts false, so
     * the login button first runs createSmsLogin.
     */
    private boolean isCodeLogin = false;
    private Context mContext = this;

    /**
     * Shared with the countdown thread: true stops any running countdown. smsRound lets only the
     * newest countdown keep running.
     */
    private volatile boolean isBtnSendSmsEnable = true;
    private volatile int smsRound;
    private final int GETTING_SMS = 1006;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the underline flag on the agreement text so it reads as a link; anti-aliasing keeps
        // the drawn text smooth.
        ruleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleTv.getPaint().setAntiAlias(true);
        loginTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        forgetTv.setOnClickListener(this);
        loginType.setOnClickListener(this);
        checkIg.setOnClickListener(this);
        getSms.setOnClickListener(this);
        ruleIg.setOnClickListener(this);
        ruleTv.setOnClickListener(this);
        loadCheckImage();
    }

    private void loadCheckImage() {
        // Asks CodeUtils for a bitmap and lets Glide show it in checkIg; a tap on checkIg calls
        // this again.
        Bitmap bitmap = CodeUtils.getInstance().createBitmap();
        Glide.with(mContext)
                .load(bitmap)
                .into(checkIg);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built up front and used only by the cases that open another screen.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.loginTv:
                // Password mode runs createPhoneLogin and SMS mode runs createSmsLogin.
                if (isCodeLogin) {
                    createPhoneLogin();
                } else {
                    createSmsLogin();
                }
                break;
            case R.id.registerTv:
                intent.setClass(mContext, RegesterActivity.class);
                startActivity(intent);
                break;
            case R.id.forgetTv:
                intent.setClass(mContext, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.loginType:
                // The label always names the other mode. From SMS mode (false), a tap sets true,
                // shows the password panel and offers SMS-code login.
                if (isCodeLogin) {
                    isCodeLogin = false;
                    loginType.setText("用密码登录");
                    codeLoginRl.setVisibility(View.GONE);
                    smsLoginRl.setVisibility(View.VISIBLE);
                } else {
                    isCodeLogin = true;
                    loginType.setText("用短信验证码登录");
                    codeLoginRl.setVisibility(View.VISIBLE);
                    smsLoginRl.setVisibility(View.GONE);
                }
                break;
            case R.id.checkIg:
                loadCheckImage();
                break;
            case R.id.ruleTv:
                // The loading indicator shown here is dismissed in each of the three request
                // callbacks of onRules.
                showLoading("正在加载...");
                onRules();
                break;
            case R.id.getSms:
                getSmsCode();
                break;
            case R.id.ruleIg:
                // The selected state of ruleIg serves as the agreement checkbox that
                // createSmsLogin requires.
                if (ruleIg.isSelected()) {
                    ruleIg.setSelected(false);
                } else {
                    ruleIg.setSelected(true);
                }
                break;
        }
    }

    private void onRules() {
        ApiClient.getInstance().getRules(new MyObserver<Rules>() {
            @Override
            protected void onRequestFailed(String msg) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Rules data, String msg) {
                dismissLoading();
                if (data != null) {
                    Intent i = new Intent();
                    i.setClass(mContext, WebViewActivity.class);
                    // Opens the URL from the response under a fixed title. A null body shows the
                    // server message instead.
                    i.putExtra("url", data.protocalUrl);
                    i.putExtra("title", "隐私协议");
                    startActivity(i);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                dismissLoading();
                showToast(e.getMessage());
            }
        });
    }

    private void createSmsLogin() {
        if (TextUtils.isEmpty(smsPhoneTv.getText())) {
            showToast("手机号码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(smsTv.getText())) {
            showToast("验证码不能为空！");
            return;
        }
        // Only the SMS path checks the agreement, and it does so after both fields pass.
        if (!ruleIg.isSelected()) {
            showToast("请确认用户服务协议");
            return;
        }
        ApiClient.getInstance().loginBySms(smsTv.getText().toString(), smsPhoneTv.getText().toString(), new MyObserver<Token>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Token data, String msg) {
                if (data != null) {
                    // The token is saved before MainActivity2 starts; a null body shows the
                    // message and the user stays on this screen.
                    ShareDatasProvider.getInstance().saveParam("token", data);
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity2.class);
                    startActivity(intent);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    private void createPhoneLogin() {

        if (TextUtils.isEmpty(phoneTv.getText())) {
            showToast("手机号码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(codeTv.getText())) {
            showToast("密码不能为空！");
            return;
        }
        String mobileNo = phoneTv.getText().toString();
        String password = codeTv.getText().toString();
        // The password goes before the phone number in this call.
        ApiClient.getInstance().login(password, mobileNo, new MyObserver<Token>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Token data, String msg) {
                if (data != null) {
                    ShareDatasProvider.getInstance().saveParam("token", data);
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity2.class);
                    startActivity(intent);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    public void getSmsCode() {
        String phone = smsPhoneTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        getSms.setEnabled(false);
        getSms.setClickable(false);
        // The button shows 59 at once, which matches the first tick the thread posts.
        getSms.setText(String.format(getString(R.string.register_resend_time), 59));
        isBtnSendSmsEnable = false;
        final int round = ++smsRound;
        new Thread(){
            @Override
            public void run() {
                // Same countdown as on the password reset screen: tick 0 arrives about 59 seconds
                // after the tap, unless a failure or a newer round ends it first.
                for (int i = 59; i >= 0 && !isBtnSendSmsEnable && round == smsRound; i--) {
                    try {
                        Message msg = handler.obtainMessage();
                        msg.what = GETTING_SMS;
                        msg.arg1 = i;
                        handler.sendMessage(msg);
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        ApiClient.getInstance().getSmsCode(phone, new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
                // A failed request stops the countdown through the flag and lets the user ask
                // again straight away.
                isBtnSendSmsEnable = true;
                getSms.setText("重新获取");
                getSms.setEnabled(true);
                getSms.setClickable(true);
            }

            @Override
            protected void onRequestSuccess(Object data, String msg) {
                // On success a fixed toast is shown rather than the server message, and the
                // countdown keeps running.
                showToast("短信已发送");
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
                isBtnSendSmsEnable = true;
                getSms.setText("重新获取");
                getSms.setEnabled(true);
                getSms.setClickable(true);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GETTING_SMS) {
                int num = msg.arg1;
                // Any tick other than 0 shows the seconds left; 0 re-enables the button with the
                // send label.
                if (num != 0) {
                    getSms.setText(String.format(getString(R.string.register_resend_time), num));
                } else {
                    isBtnSendSmsEnable = true;
                    getSms.setEnabled(true);
                    getSms.setClickable(true);
                    getSms.setText(getResources().getString(R.string.register_send_sms));
                }
            }
        }
    };
}
