/*
 * Resets the account password: the user's stored phone number is shown, an SMS code can be
 * requested, and the new password is sent once typed twice. Requesting a code disables the send
 * button and starts a background thread that posts one countdown tick per second to a main-thread
 * Handler, which updates the button text and re-enables it at zero. The thread and the request
 * callbacks share isBtnSendSmsEnable and smsRound, which let a failed request, a new request or
 * onDestroy stop an old countdown early.
 */
package oil.com.czh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.User;

/**
 * @describe 修改密码
 */
public class CodeSetting extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.phoneEt)
    TextView phoneEt;
    @BindView(R.id.smsEt)
    EditText smsEt;
    @BindView(R.id.smsTv)
    TextView smsTv;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.sureCodeEt)
    EditText sureCodeEt;
    @BindView(R.id.commitTv)
    TextView commitTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_code_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // With no stored user the phone field stays empty, and both commit and getSmsCode then
        // refuse with a toast.
        User user = (User) ShareDatasProvider.getInstance().getParam("user", null);
        if (user != null) {
            phoneEt.setText(user.phone);
        }
        commitTv.setOnClickListener(this);
        smsTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitTv:
                commit();
                break;
            case R.id.smsTv:
                getSmsCode();
                break;
        }
    }

    private void commit() {
        if (TextUtils.isEmpty(phoneEt.getText())) {
            showToast("输入手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsEt.getText())) {
            showToast("输入验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(codeEt.getText())) {
            showToast("输入密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(sureCodeEt.getText())) {
            showToast("再次输入密码不能为空");
            return;
        }
        // Compared as exact strings, so a trailing space in one field makes them differ.
        if (!sureCodeEt.getText().toString().equals(codeEt.getText().toString())) {
            showToast("两次密码不一致");
            return;
        }
        // Argument order is code, new password, phone.
        ApiClient.getInstance().setCode(smsEt.getText().toString(), codeEt.getText().toString(),
                phoneEt.getText().toString(), new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
            }

            @Override
            protected void onRequestSuccess(Object data, String succesMessage) {
                showToast("设置成功");
                finish();
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }


    /**
     * Marks countdown messages, so handleMessage ignores any other message sent to this handler.
     */
    private final int GETTING_SMS = 1006;
    /**
     * True while no countdown is running; volatile because the worker thread reads it while the UI
     * thread and callbacks write it.
     */
    private volatile boolean isBtnSendSmsEnable = true;
    /**
     * Generation counter: each request gets a new number, so a thread left over from an earlier
     * request sees a mismatch and stops.
     */
    private volatile int smsRound;
    /**
     * Built while the activity is constructed on the main thread, so its messages run there and
     * may touch the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GETTING_SMS) {
                int seconds = msg.arg1;
                // A tick of 0 is the last one; it restores the button text and makes the button
                // clickable again.
                if (seconds != 0) {
                    smsTv.setText(String.format(getString(R.string.register_resend_time), seconds));
                } else {
                    isBtnSendSmsEnable = true;
                    smsTv.setEnabled(true);
                    smsTv.setClickable(true);
                    smsTv.setText(getResources().getString(R.string.register_send_sms));
                }
            }
        }
    };

    public void getSmsCode() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        smsTv.setEnabled(false);
        smsTv.setClickable(false);
        // Shows 59 at once rather than waiting for the thread's first tick, which also carries 59.
        smsTv.setText(String.format(getString(R.string.register_resend_time), 59));
        isBtnSendSmsEnable = false;
        // The thread keeps the value it started with and compares it with the live counter on each
        // pass.
        final int round = ++smsRound;

        new Thread() {
            @Override
            public void run() {
                int seconds = 59;
                // Example: an undisturbed run sends 59, 58, ..., 0, which is 60 ticks about a
                // second apart, and the 0 tick re-enables the button.
                while (seconds >= 0) {
                    // A failed request sets the flag and ends the loop before the 0 tick; the
                    // failure callback then restores the button itself.
                    if (isBtnSendSmsEnable || round != smsRound) {
                        break;
                    }
                    try {
                        Message msg = handler.obtainMessage();
                        msg.what = GETTING_SMS;
                        msg.arg1 = seconds;
                        handler.sendMessage(msg);
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    seconds--;
                }
            }
        }.start();
        ApiClient.getInstance().getSetCodeSms(phone, new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
                // Setting the flag stops the countdown thread on its next pass, so its ticks stop
                // overwriting the restored button text.
                isBtnSendSmsEnable = true;
                smsTv.setText("重新获取");
                smsTv.setEnabled(true);
                smsTv.setClickable(true);
            }

            @Override
            protected void onRequestSuccess(Object data, String succesMessage) {
                showToast(succesMessage);
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
                isBtnSendSmsEnable = true;
                smsTv.setText("重新获取");
                smsTv.setEnabled(true);
                smsTv.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread within about a second, so it no longer posts ticks for a
        // destroyed screen.
        isBtnSendSmsEnable = true;
    }

}
