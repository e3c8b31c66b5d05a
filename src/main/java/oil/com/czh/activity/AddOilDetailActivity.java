/*
 * Shows one fuel station's details (name, address, distance, logo), its fuel grades with prices,
 * and the pump guns for a chosen grade, then sends a chosen gun to the payment screen. The station
 * comes in through the intent; loadTabData fetches its prices and sorts them into petrol, diesel
 * and natural-gas buckets by oilType 1, 2 and 3. renderTabViewContent refills the shared grade
 * list and grade-to-gun map from one bucket, and the tab clicks in onClick pick which bucket using
 * type and preType. Tapping a grade builds a gun grid, and tapping a gun runs judgeCanPay, which
 * compares the stored balance with a server minimum before opening PayForGasActivity.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.adapter.GasGunNoAdapter;
import oil.com.czh.adapter.GasNoAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.dialog.ChooseNavMapDialog;
import oil.com.czh.dialog.CommonDialog;
import oil.com.czh.entity.Balance;
import oil.com.czh.entity.GasNumAndPrice;
import oil.com.czh.entity.OilInfo;
import oil.com.czh.entity.OilPrice;
import oil.com.czh.thirdwrap.glide.GlideApp;
import oil.com.czh.thirdwrap.imgsel.GlideCircleTransform;
import oil.com.czh.utils.DoubleUtil;
import oil.com.czh.utils.MapNavUtils;

public class AddOilDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.gasStationName)
    TextView gasStationName;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.guideLin)
    LinearLayout guideLin;
    @BindView(R.id.gasRl)
    RelativeLayout gasRl;
    @BindView(R.id.gassAddressTv)
    TextView gassAddressTv;
    @BindView(R.id.discountPrice)
    TextView discountPrice;
    @BindView(R.id.tibsTv)
    TextView tibsTv;
    @BindView(R.id.orginalPrice)
    TextView orginalPrice;
    @BindView(R.id.gasTv)
    TextView gasTv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.gasLin)
    LinearLayout gasLin;
    @BindView(R.id.dieselTv)
    TextView dieselTv;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.dieselLin)
    LinearLayout dieselLin;
    @BindView(R.id.naturalTv)
    TextView naturalTv;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.naturalLin)
    LinearLayout naturalLin;
    @BindView(R.id.gasCover)
    ImageView gasCover;
    @BindView(R.id.tabLin)
    LinearLayout tabLin;
    @BindView(R.id.gasNumRy)
    RecyclerView gasNumRy;
    @BindView(R.id.gasGunRy)
    RecyclerView gasGunRy;

    /**
     * Backing list of gasNumAdapter; renderTabViewContent clears and refills this same list, so
     * the adapter only needs notifyDataSetChanged, not a new list.
     */
    private List<OilPrice> gasNumLst = new ArrayList<>();
    /**
     * Per-type buckets, appended to by loadTabData and not cleared in this class.
     */
    private List<OilPrice> petrolLst = new ArrayList<>();
    private List<OilPrice> dieselLst = new ArrayList<>();
    private List<OilPrice> naturalLst = new ArrayList<>();
    private OilInfo.Oil mOil;
    private GasNoAdapter gasNumAdapter;
    private GasGunNoAdapter gasGunNoAdapter;
    /**
     * Backs the first gun adapter; it is cleared in renderTabViewContent but never filled, so the
     * gun grid stays empty until a grade is tapped.
     */
    private List<OilPrice.GasNum> gasGunNoLst = new ArrayList<>();
    /**
     * Maps a grade's oilName to its guns; grades with null gunNos get no entry, and a repeated
     * oilName keeps the later entry's guns.
     */
    private Map<String, List<OilPrice.GasNum>> gasGunNoMap = new HashMap<>();
    /**
     * Tab codes match the bucket oilTypes: 1 petrol, 2 diesel, 3 natural gas. preType starts at 1
     * to match the first render after loading.
     */
    private int type = 1;
    private int preType = 1;
    private Context mContext = this;
    private ChooseNavMapDialog dialog;
    /**
     * Filled from the price response; stays empty until that arrives and is passed on to the
     * payment screen.
     */
    private String channel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views bound before super.onCreate, so the bound fields are already set
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_add_oil_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        // With no intent or no gasInfo extra, the station fields stay blank and no prices load,
        // but the grids below are still set up.
        Intent intent = getIntent();
        if (intent != null) {
            mOil = (OilInfo.Oil) intent.getSerializableExtra("gasInfo");
            if (mOil != null) {
                gasStationName.setText(mOil.gasName);
                gassAddressTv.setText(mOil.gasAddress);
                // The raw distance is divided by 1000 to show kilometres, e.g. 1500 becomes
                // "1.5Km".
                double disNum = DoubleUtil.divide(Double.valueOf(mOil.distance), Double.valueOf(1000), 2);
                distance.setText(disNum + "Km");
                distance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is created on the first tap and reused; both map listeners
                        // are set again on each tap.
                        if (dialog == null) {
                            dialog = new ChooseNavMapDialog(mContext);
                        }
                        dialog.setOnBaidu(new ChooseNavMapDialog.onBaidu() {
                            @Override
                            public void onClick() {
                                MapNavUtils mapNavUtil = new MapNavUtils(mContext);
                                mapNavUtil.openBaiduMap(mOil.gasAddressLatitude, mOil.gasAddressLongitude, mOil.gasName);
                            }
                        });
                        dialog.setOnGaode(new ChooseNavMapDialog.onGaode() {
                            @Override
                            public void onClick() {
                                MapNavUtils mapNavUtil = new MapNavUtils(mContext);
                                mapNavUtil.openGaoDeMap(mOil.gasAddressLatitude, mOil.gasAddressLongitude, mOil.gasName);
                            }
                        });
                        dialog.show();
                    }
                });
                // The logo is cropped to a circle, with a default circular image shown while it
                // loads.
                GlideApp.with(this).load(mOil.gasLogoSmall).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.default_avatar_circle).into(gasCover);
                loadTabData();
            }
        }
        // Four columns per row, with vertical scrolling turned off so the grid does not scroll
        // inside the page.
        gasNumRy.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        });
        gasNumAdapter = new GasNoAdapter(gasNumLst);
        gasNumAdapter.setOnClickListen(new GasNoAdapter.onItemClickListen() {
            @Override
            public void onItemClick(OilPrice gasNum) {
                // Shows the discounted and official prices and their difference, e.g. official
                // "7.50" and discounted "6.80" give 已优惠0.70.
                discountPrice.setText(gasNum.priceYfq);
                orginalPrice.setText("¥" + gasNum.priceOfficial);
                // setFlags replaces the paint's flags, so anti-aliasing is set again next to the
                // strike-through.
                orginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                BigDecimal discount = new BigDecimal(gasNum.priceOfficial).subtract(new BigDecimal(gasNum.priceYfq));
                tibsTv.setText("已优惠" + discount.toString());
                // Each grade tap builds a new gun adapter from the map; a grade with no map entry
                // passes null to it.
                gasGunNoAdapter = new GasGunNoAdapter(gasGunNoMap.get(gasNum.oilName));
                gasGunRy.setAdapter(gasGunNoAdapter);
                gasGunNoAdapter.setOnClickListen(new GasGunNoAdapter.onItemClickListen() {
                    @Override
                    public void onItemClick(String gasGunNum) {
                        judgeCanPay(gasGunNum);
                    }
                });
            }
        });
        gasNumRy.setAdapter(gasNumAdapter);
        gasGunRy.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        });
        // The starting gun grid is built on the empty gasGunNoLst.
        gasGunNoAdapter = new GasGunNoAdapter(gasGunNoLst);
        gasGunNoAdapter.setOnClickListen(new GasGunNoAdapter.onItemClickListen() {
            @Override
            public void onItemClick(String gasGunNum) {
                judgeCanPay(gasGunNum);
            }
        });
        gasGunRy.setAdapter(gasGunNoAdapter);
        // All three tabs go to this class's onClick.
        gasLin.setOnClickListener(this);
        naturalLin.setOnClickListener(this);
        dieselLin.setOnClickListener(this);
    }

    /**
     * 判断是否可以支付（余额是否大于最低余额）
     */
    private void judgeCanPay(String gasGunNum) {
        // The minimum is fetched again on every gun tap; all outcomes arrive in the observer
        // callbacks below.
        ApiClient.getInstance().getMinBalance(new MyObserver<Double>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Double minBalance, String msg) {
                if (minBalance != null){
                    // With no saved "banlance" record the balance counts as 0, so any positive
                    // minimum shows the dialog instead.
                    Double balance = 0.00;
                    Balance banlance = (Balance) ShareDatasProvider.getInstance().getParam("banlance", null);
                    if (banlance != null) {
                        balance = Double.parseDouble(banlance.amount);
                    }
                    // Strictly greater: a balance of 10.0 against a minimum of 10.0 shows the
                    // dialog, not the payment screen.
                    if (balance.compareTo(minBalance) > 0){
                        Intent intent = new Intent();
                        intent.setClass(mContext, PayForGasActivity.class);
                        intent.putExtra("channel", channel);
                        intent.putExtra("gunNo", gasGunNum);
                        // Gun taps only come from grids filled after mOil was read, so mOil is set
                        // here.
                        intent.putExtra("gasId", mOil.gasId);
                        startActivity(intent);
                    }else {
                        final CommonDialog dialog = new CommonDialog(mContext, "快油站",
                                "您没有优惠券，\n不能享有此优惠" ,"", "确认");
                        dialog.setSuccessListener(new CommonDialog.SuccessListener() {
                            @Override
                            public void onuccess() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }else {
                    // A success response with no minimum shows the server message instead.
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    private void loadTabData() {
        // Asynchronous; the buckets and the grade grid are filled only in onRequestSuccess.
        ApiClient.getInstance().getGasPrice(mOil.gasId, new MyObserver<List<GasNumAndPrice>>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(List<GasNumAndPrice> data, String msg) {
                if (data != null) {
                    for (GasNumAndPrice gasNumAndPrice : data) {
                        // Overwritten on each entry, so channel ends up as the last entry's value.
                        channel = gasNumAndPrice.channel;
                        for (OilPrice oilPrice : gasNumAndPrice.oilPriceList) {
                            // Prices with an oilType other than 1, 2 or 3 are dropped.
                            if (oilPrice.oilType == 1) {
                                petrolLst.add(oilPrice);
                            } else if (oilPrice.oilType == 2) {
                                dieselLst.add(oilPrice);
                            } else if (oilPrice.oilType == 3) {
                                naturalLst.add(oilPrice);
                            }
                        }
                    }
                    // After loading, the petrol tab is drawn, matching the starting type and
                    // preType of 1.
                    renderTabViewContent(1);
                }
            }

            @Override
            protected void onRequestError(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });

    }

    private void renderTabViewContent(int type) {
        // The grade list, gun list, gun map and grade selection are reset before any branch, so
        // stale entries from the previous tab are gone even when the new tab is empty.
        gasNumLst.clear();
        gasGunNoLst.clear();
        gasGunNoMap.clear();
        gasNumAdapter.cleanSelct();
        if (type == 1) {
            // An empty bucket shows noTv, hides the price area, resets the price labels to their
            // placeholders and returns early.
            if (petrolLst.size() == 0) {
                noTv.setVisibility(View.VISIBLE);
                gasRl.setVisibility(View.GONE);
                discountPrice.setText("价格");
                orginalPrice.setText("¥");
                tibsTv.setText("已优惠");
                return;
            } else {
                noTv.setVisibility(View.GONE);
                gasRl.setVisibility(View.VISIBLE);
            }
            for (OilPrice oilPrice : petrolLst) {
                gasNumLst.add(oilPrice);
                if (oilPrice.gunNos != null) {
                    // Only grades with gun numbers get a map entry, keyed by oilName for the
                    // grade-tap lookup.
                    gasGunNoMap.put(oilPrice.oilName, oilPrice.gunNos);
                }
            }
        } else if (type == 2) {
            if (dieselLst.size() == 0) {
                noTv.setVisibility(View.VISIBLE);
                gasRl.setVisibility(View.GONE);
                discountPrice.setText("价格");
                orginalPrice.setText("¥");
                tibsTv.setText("已优惠");
                return;
            } else {
                noTv.setVisibility(View.GONE);
                gasRl.setVisibility(View.VISIBLE);
            }
            for (OilPrice oilPrice : dieselLst) {
                gasNumLst.add(oilPrice);
                if (oilPrice.gunNos != null) {
                    gasGunNoMap.put(oilPrice.oilName, oilPrice.gunNos);
                }
            }
        } else if (type == 3) {
            if (naturalLst.size() == 0) {
                noTv.setVisibility(View.VISIBLE);
                gasRl.setVisibility(View.GONE);
                discountPrice.setText("价格");
                orginalPrice.setText("¥");
                tibsTv.setText("已优惠");
                return;
            } else {
                noTv.setVisibility(View.GONE);
                gasRl.setVisibility(View.VISIBLE);
            }
            for (OilPrice oilPrice : naturalLst) {
                gasNumLst.add(oilPrice);
                if (oilPrice.gunNos != null) {
                    gasGunNoMap.put(oilPrice.oilName, oilPrice.gunNos);
                }
            }
        }
        // Station name, address and distance are written again after the bucket is copied.
        gasStationName.setText(mOil.gasName);
        gassAddressTv.setText(mOil.gasAddress);
        double disNum = DoubleUtil.divide(Double.valueOf(mOil.distance), Double.valueOf(1000), 2);
        distance.setText(disNum + "Km");
        // Only the grade grid is refreshed; the gun grid keeps its current adapter until a grade
        // is tapped.
        gasNumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Each case sets type, returns on a repeat tap, highlights the new tab, greys the tab
        // named by preType, refills the content, then stores the new tab in preType for the next
        // switch.
        switch (v.getId()) {
            case R.id.gasLin:
                type = 1;
                // A tap on the tab already showing does nothing, so its grade selection is kept.
                if (type == preType) {
                    return;
                }
                line1.setVisibility(View.VISIBLE);
                gasTv.setTextColor(Color.BLACK);
                if (preType == 2) {
                    line2.setVisibility(View.GONE);
                    dieselTv.setTextColor(Color.parseColor("#999999"));
                } else if (preType == 3) {
                    line3.setVisibility(View.GONE);
                    naturalTv.setTextColor(Color.parseColor("#999999"));
                }
                renderTabViewContent(type);
                preType = type;
                break;
            case R.id.dieselLin:
                type = 2;
                if (type == preType) {
                    return;
                }
                line2.setVisibility(View.VISIBLE);
                dieselTv.setTextColor(Color.BLACK);
                if (preType == 1) {
                    line1.setVisibility(View.GONE);
                    gasTv.setTextColor(Color.parseColor("#999999"));
                } else if (preType == 3) {
                    line3.setVisibility(View.GONE);
                    naturalTv.setTextColor(Color.parseColor("#999999"));
                }
                renderTabViewContent(type);
                preType = type;
                break;
            case R.id.naturalLin:
                type = 3;
                if (type == preType) {
                    return;
                }
                line3.setVisibility(View.VISIBLE);
                naturalTv.setTextColor(Color.BLACK);
                if (preType == 1) {
                    line1.setVisibility(View.GONE);
                    gasTv.setTextColor(Color.parseColor("#999999"));
                } else if (preType == 2) {
                    line2.setVisibility(View.GONE);
                    dieselTv.setTextColor(Color.parseColor("#999999"));
                }
                renderTabViewContent(type);
                preType = type;
                break;
        }
    }
}
