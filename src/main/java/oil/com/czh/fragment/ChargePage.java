/*
 * Recharge fragment with two modes, card and online, chosen by tapping kamIg or onLineIg. initLoad
 * wires the listeners, selects card mode, builds a three-column price grid and fetches ChargePrice
 * options into dataList. In card mode, chargeTv validates the card number and password and sends
 * them through postRecharge. On success it clears both inputs and posts ChargeSuccessEvent on the
 * default EventBus. The view is created once and cached; each onCreateView binds it and each
 * onDestroyView unbinds it.
 */
package oil.com.czh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.ChargePriceListAdapter;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.ChargePrice;
import oil.com.czh.event.ChargeSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值页面.
 */
public class ChargePage extends BaseFragment implements View.OnClickListener {
    private final String TAG = ChargePage.class.getName();

    @BindView(R.id.kamIg)
    ImageView kamIg;
    @BindView(R.id.onLineIg)
    ImageView onLineIg;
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
    Unbinder unbinder;

    private View fragmentView;
    private ChargePriceListAdapter apapter;
    private List<ChargePrice> dataList = new ArrayList<>();
    private ChargePrice choosePrice;

    /**
     * onClick keeps this in step with the selected icon, and the chargeTv branch checks it before
     * calling chargeByCard.
     */
    private boolean isCardCharge = true; //加油卡充值


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds and runs initLoad. Later calls only rebind the cached
        // view, because onDestroyView nulled the fields while the listeners and adapter set by the
        // first initLoad stay attached.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_charge, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            initLoad();
        } else {
            unbinder = ButterKnife.bind(this, fragmentView);
        }
        return fragmentView;
    }

    @Override
    protected void initLoad() {
        kamIg.setOnClickListener(this);
        onLineIg.setOnClickListener(this);
        chargeTv.setOnClickListener(this);
        // Must come after the setOnClickListener calls. The simulated click runs onClick, which
        // selects card mode and shows kmLin; with no listener it would do nothing.
        kamIg.performClick();

        // Three columns with vertical scrolling turned off, so the grid never scrolls itself;
        // seven prices, for example, lay out as rows of 3, 3 and 1.
        priceGird.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        apapter = new ChargePriceListAdapter(dataList);
        priceGird.setAdapter(apapter);
        apapter.setOnClickListen(new ChargePriceListAdapter.onItemClickListen() {
            @Override
            public void onItemClick(ChargePrice price) {
                choosePrice = price;

            }
        });

        // Runs once per cached view. dataList is refilled in place, so a null body leaves an empty
        // grid; a failure or an error only shows a toast.
        ApiClient.getInstance().chargeInfo(new MyObserver<List<ChargePrice>>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);

            }

            @Override
            protected void onRequestSuccess(List<ChargePrice> data, String msg) {
                dataList.clear();
                if (data != null) {
                    dataList.addAll(data);
                }
                apapter.notifyDataSetChanged();
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView rebinds and replaces unbinder, so each unbind call gets a fresh
        // binding and never hits the already-cleared exception.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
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
            case R.id.chargeTv:
                if (isCardCharge) {
                    chargeByCard();
                }

                break;
        }
    }

    /**
     * Checks the card number before the password and stops at the first empty field, so only one
     * toast appears. TextUtils.isEmpty rejects null or zero length but lets spaces through.
     */
    private void chargeByCard() {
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
            protected void onRequestFailed(String msg) {
                showToast(msg);

            }

            @Override
            protected void onRequestSuccess(Object o, String msg) {

                showToast("充值成功");
                // The reply arrives asynchronously. If the view was destroyed in the meantime, the
                // bound fields are null, so the inputs are cleared only while a view exists; the
                // event is posted either way.
                if (getView() != null) {
                    cardNum.setText("");
                    cardCode.setText("");
                }
                EventBus.getDefault().post(new ChargeSuccessEvent());
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });

    }
}
