/*
 * Lets the user top up an account either with a card number and password or through an online
 * panel, switching between two icons. Opening the screen selects card mode and loads the price
 * options into a three-column grid. In card mode the charge button checks both fields, sends them,
 * and on success clears the form and broadcasts a ChargeSuccessEvent on the default EventBus so
 * other listeners can react.
 */
package oil.com.czh.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.ChargePriceListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.ChargePrice;
import oil.com.czh.event.ChargeSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 充值
 */
public class ChargeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cardNum)
    EditText cardNum;
    @BindView(R.id.cardCode)
    EditText cardCode;
    @BindView(R.id.kmLin)
    LinearLayout kmLin;
    @BindView(R.id.priceGird)
    RecyclerView priceGird;
    @BindView(R.id.onLineLin)
    LinearLayout onLineLin;
    @BindView(R.id.chargeTv)
    TextView chargeTv;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.kamIg)
    ImageView kamIg;
    @BindView(R.id.onLineIg)
    ImageView onLineIg;

    private ChargePriceListAdapter apapter;
    private List<ChargePrice> dataList = new ArrayList<>();
    private ChargePrice choosePrice;
    //true 卡密 ，false 线上充值
    private boolean isCardCharge = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Listeners must be set before the performClick below, since that call runs onClick to set
        // the starting mode.
        kamIg.setOnClickListener(this);
        onLineIg.setOnClickListener(this);
        chargeTv.setOnClickListener(this);

        // Selecting card mode through a simulated tap keeps the two icons, the two panels and
        // isCardCharge in step from the start.
        kamIg.performClick();
        // Vertical scrolling is turned off, so the grid is meant to be scrolled by its parent
        // container rather than by itself.
        priceGird.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        apapter = new ChargePriceListAdapter(dataList);
        priceGird.setAdapter(apapter);
        apapter.setOnClickListen(new ChargePriceListAdapter.onItemClickListen() {
            @Override
            public void onItemClick(ChargePrice data) {
                choosePrice = data;
            }
        });

        ApiClient.getInstance().chargeInfo(new MyObserver<List<ChargePrice>>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
            }

            @Override
            protected void onRequestSuccess(List<ChargePrice> data, String succesMessage) {
                // The list is cleared even when the reply is null, so a null reply leaves an empty
                // grid rather than stale prices.
                dataList.clear();
                if (data != null) {
                    dataList.addAll(data);
                }
                apapter.notifyDataSetChanged();
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The two icon cases are mirror images: each selects its own icon, shows its own panel and
        // hides the other.
        switch (v.getId()) {
            case R.id.kamIg:
                kamIg.setSelected(true);
                onLineIg.setSelected(false);

                kmLin.setVisibility(View.VISIBLE);
                onLineLin.setVisibility(View.GONE);
                isCardCharge = true;
                break;
            case R.id.onLineIg:
                kamIg.setSelected(false);
                onLineIg.setSelected(true);

                kmLin.setVisibility(View.GONE);
                onLineLin.setVisibility(View.VISIBLE);
                isCardCharge = false;
                break;
            // Only card mode sends a request from the charge button; in online mode a tap does
            // nothing here.
            case R.id.chargeTv:
                if (isCardCharge) {
                    chargeByCard();
                }
                break;
        }
    }

    /**
     * 卡密充值
     */
    private void chargeByCard() {
        // Empty means null or zero length, so a field holding only spaces passes this check and is
        // sent as is.
        if (TextUtils.isEmpty(cardNum.getText())) {
            showToast("卡号不能为空");
            return;
        }
        if (TextUtils.isEmpty(cardCode.getText())) {
            showToast("密码不能为空");
            return;
        }
        ApiClient.getInstance().postRecharge(cardNum.getText().toString(), cardCode.getText().toString(), new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
            }

            @Override
            protected void onRequestSuccess(Object data, String succesMessage) {
                showToast("充值成功");
                // The fields are cleared only on success, so after a failure the user can retry
                // without retyping.
                cardCode.setText("");
                cardNum.setText("");
                EventBus.getDefault().post(new ChargeSuccessEvent());
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }
}
