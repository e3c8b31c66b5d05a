/*
 * Commission withdrawal screen. It reads the agent's remaining commission and the per-withdrawal
 * limits from the AgentInfo passed in the intent, checks the typed amount against those limits,
 * and posts it with payId. A successful request broadcasts ReshAgentInfo so listeners can refresh
 * the agent data, then closes the screen.
 */
package oil.com.czh.activity;

import android.os.Bundle;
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
import oil.com.czh.entity.AgentInfo;
import oil.com.czh.event.ReshAgentInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 佣金提现
 */
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.residualTv)
    TextView residualTv;
    @BindView(R.id.limitTv)
    TextView limitTv;
    @BindView(R.id.amountEt)
    EditText amountEt;
    @BindView(R.id.commitTv)
    TextView commitTv;
    private int payId;
    private AgentInfo.WithDrawSetting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // payId defaults to 0 when the extra is absent; the agentInfo extra must be present,
        // because its settings are read straight away.
        payId = getIntent().getIntExtra("payId", 0);
        AgentInfo agentInfo = (AgentInfo) getIntent().getSerializableExtra("agentInfo");
        setting = agentInfo.withdrawSettings;
        residualTv.setText(agentInfo.commissionResidual + "");
        limitTv.setText("单笔提现" + setting.withdrawMin + "到" + setting.withdrawMax + "元");
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withDraw();
            }
        });
    }

    private void withDraw() {
        String amount = amountEt.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            showToast("请输入提现金额");
            return;
        }
        double value;
        try {
            // Unparseable text gets the same prompt as empty input.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            showToast("请输入提现金额");
            return;
        }
        // Both limits are inclusive: with a minimum of 10 and a maximum of 500, 10 and 500 pass
        // while 9.99 is refused.
        if (value < setting.withdrawMin || value > setting.withdrawMax) {
            showToast("提现金额须在" + setting.withdrawMin + "到" + setting.withdrawMax + "之间");
            return;
        }
        // The text is sent as typed, not as the parsed number, so input like "010" reaches the
        // server unchanged.
        ApiClient.getInstance().postWithDraw(amount, payId, new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Object data, String msg) {
                EventBus.getDefault().post(new ReshAgentInfo());
                showToast("提现申请已提交");
                finish();
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
}
