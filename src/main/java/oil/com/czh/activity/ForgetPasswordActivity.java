/*
 * Resets a password with an SMS code: the user asks for a code for a phone number, then submits
 * the phone, the code and a new password typed twice. getSmsCode disables the send button, starts
 * a background thread that posts one countdown tick per second to handler, and sends the request.
 * handler updates the button text on the main thread and restores the button at zero.
 * isBtnSendSmsEnable and smsRound are shared by the UI thread and the countdown thread: setting
 * the flag to true, or starting a newer round, ends a running countdown loop. commit checks every
 * field locally before calling setCode, and closes the screen on success.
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

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.getSms)
    TextView getSms;
    @BindView(R.id.smsEt)
    EditText smsEt;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.ensure_code)
    EditText ensureCode;
    @BindView(R.id.commitTv)
    TextView commitTv;
    /**
     * True while the button may be used; once it is true, a running countdown loop stops at its
     * next check.
     */
    private volatile boolean isBtnSendSmsEnable = true;
    /**
     * Counts send attempts, so that a countdown thread from an earlier attempt exits when it sees
     * a newer round.
     */
    private volatile int smsRound;
    /**
     * Message code that marks countdown ticks for handler.
     */
    private final int GETTING_SMS = 1006;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        commitTv.setOnClickListener(this);
        getSms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitTv:
                commit();
                break;
            case R.id.getSms:
                getSmsCode();
                break;
        }
    }

    private void commit(){
        // Checks run in field order and return at the first problem, so at most one toast appears
        // per tap.
        if(TextUtils.isEmpty(phoneEt.getText())){
            showToast("输入手机号码不能为空");
            return;
        }
        if(TextUtils.isEmpty(smsEt.getText())){
            showToast("输入验证码不能为空");
            return;
        }
        if(TextUtils.isEmpty(code.getText())){
            showToast("输入密码不能为空");
            return;
        }
        if(TextUtils.isEmpty(ensureCode.getText())){
            showToast("再次输入密码不能为空");
            return;
        }
        // Compares the text of both password fields; both are already known to be non-empty here.
        if(!ensureCode.getText().toString().equals(code.getText().toString())){
            showToast("两次密码不一致");
            return;
        }
        ApiClient.getInstance().setCode(smsEt.getText().toString(), code.getText().toString(), phoneEt.getText().toString(), new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Object data, String msg) {
                showToast("设置成功");
                // The screen closes only on success; on failure or error the entered values stay
                // so the user can retry.
                finish();
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
    public void getSmsCode() {
        String phone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
            return;
        }
        // The button is disabled before the reply comes, so repeated taps cannot start parallel
        // countdowns.
        getSms.setEnabled(false);
        getSms.setClickable(false);
        getSms.setText(String.format(getString(R.string.register_resend_time), 59));
        isBtnSendSmsEnable = false;
        // The first tap makes smsRound 1. If a failure re-enables the button, a second tap makes
        // it 2, and a thread still holding round 1 leaves its loop.
        final int round = ++smsRound;
        new Thread(){
            public void run() {
                // Posts 59, 58, down to 0, about one second apart, 60 ticks in all. The loop ends
                // early when the flag becomes true or a newer round starts.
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

        ApiClient.getInstance().getSetCodeSms(phone, new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
                // A failed request cancels the countdown through the flag and restores the button
                // at once, without waiting for tick 0.
                isBtnSendSmsEnable = true;
                getSms.setText("重新获取");
                getSms.setEnabled(true);
                getSms.setClickable(true);
            }

            @Override
            protected void onRequestSuccess(Object data, String msg) {
                showToast(msg);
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
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETTING_SMS:
                    int num = msg.arg1;
                    // Ticks 59 to 1 show the seconds left; tick 0 ends the round and restores the
                    // send label.
                    if (num != 0) {
                        getSms.setText(String
                                .format(getString(R.string.register_resend_time),
                                        num));
                    } else {
                        isBtnSendSmsEnable = true;
                        getSms.setEnabled(true);
                        getSms.setClickable(true);
                        getSms.setText(getResources().getString(
                                R.string.register_send_sms));
                    }
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag stops the countdown thread at its next check, so no more ticks are
        // posted after destroy.
        isBtnSendSmsEnable = true;
    }
}
