/*
 * Runs the user's profile tab: it shows the avatar, nickname, masked phone number and fuel-coin
 * balance, plus rows that open other screens, a hotline dialog, a guide page or a shared QR image.
 * The layout is inflated once and kept in fragmentView; every onCreateView binds the ButterKnife
 * fields again, reattaches the click listeners and asks the server for the user detail. Replies
 * come back through MyObserver callbacks, which fill the header and store the user, agent and
 * balance objects in ShareDatasProvider under "user", "agent" and "banlance". EventBus events,
 * registered in onStart and dropped in onDestroy, redraw the header from that store, reload the
 * balance after a charge, or fetch the header again when the tab is pressed.
 */
package oil.com.czh.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.AboutActivity;
import oil.com.czh.activity.AddresssListActivity;
import oil.com.czh.activity.AgentActivity;
import oil.com.czh.activity.ChargeActivity;
import oil.com.czh.activity.CodeSetting;
import oil.com.czh.activity.FlowCashActivity;
import oil.com.czh.activity.MallBillActivity;
import oil.com.czh.activity.NewsListActivity;
import oil.com.czh.activity.OilBillActivity;
import oil.com.czh.activity.PayInfoActivity;
import oil.com.czh.activity.SettingActitity;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.dialog.HotLineDialog;
import oil.com.czh.entity.Balance;
import oil.com.czh.entity.HotLine;
import oil.com.czh.entity.User;
import oil.com.czh.entity.UserInfo;
import oil.com.czh.event.ChargeSuccessEvent;
import oil.com.czh.event.PressMineTabEvent;
import oil.com.czh.event.RefreshMineEvent;
import oil.com.czh.thirdwrap.glide.GlideApp;
import oil.com.czh.thirdwrap.imgsel.GlideCircleTransform;
import oil.com.czh.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePage extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.hCoinTv)
    TextView hCoinTv;
    @BindView(R.id.hCoinCountLin)
    LinearLayout hCoinCountLin;
    @BindView(R.id.oCoinTv)
    TextView oCoinTv;
    @BindView(R.id.oCoinCountLin)
    LinearLayout oCoinCountLin;
    @BindView(R.id.priceLin)
    LinearLayout priceLin;
    @BindView(R.id.flowLin)
    LinearLayout flowLin;
    @BindView(R.id.oilOrderLin)
    LinearLayout oilOrderLin;
    @BindView(R.id.malllOrderLin)
    LinearLayout malllOrderLin;
    @BindView(R.id.addressLin)
    LinearLayout addressLin;
    @BindView(R.id.newerLin)
    LinearLayout newerLin;
    @BindView(R.id.customerLin)
    LinearLayout customerLin;
    @BindView(R.id.agentLin)
    LinearLayout agentLin;
    @BindView(R.id.aboutLin)
    LinearLayout aboutLin;
    @BindView(R.id.setCodeLin)
    LinearLayout setCodeLin;
    @BindView(R.id.downLin)
    LinearLayout downLin;
    @BindView(R.id.payMethodLin)
    LinearLayout payMethodLin;
    @BindView(R.id.newsLin)
    LinearLayout newsLin;
    @BindView(R.id.vipLin)
    LinearLayout vipLin;
    @BindView(R.id.payMethodLin2)
    LinearLayout payMethodLin2;
    @BindView(R.id.setCodeLin2)
    LinearLayout setCodeLin2;
    /**
     * Returned by the first bind, which runs only when the layout is inflated; onDestroyView never
     * unbinds it.
     */
    Unbinder unbinder;
    Unbinder unbinder1;
    private final String TAG = MinePage.class.getName();

    /**
     * Kept across view teardowns, so a later onCreateView returns the same view tree, with its
     * current text and visibility, instead of inflating again.
     */
    private View fragmentView;

    /**
     * Created from the first hotline reply and reused afterwards, so later replies do not change
     * the number or service time it was built with.
     */
    private HotLineDialog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only on the first call; after that the stored view is returned again.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_mine2, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
        }
        // Binding runs again on each call because onDestroyView nulls the fields through
        // unbinder1, and initLoad below needs them set.
        unbinder1 = ButterKnife.bind(this, fragmentView);
        initLoad();
        return fragmentView;
    }

    @Override
    protected void initLoad() {
        setting.setOnClickListener(this);
        flowLin.setOnClickListener(this);
        oilOrderLin.setOnClickListener(this);
        malllOrderLin.setOnClickListener(this);
        addressLin.setOnClickListener(this);
        newerLin.setOnClickListener(this);
        setCodeLin.setOnClickListener(this);
        setCodeLin2.setOnClickListener(this);
        downLin.setOnClickListener(this);
        customerLin.setOnClickListener(this);
        agentLin.setOnClickListener(this);
        aboutLin.setOnClickListener(this);
        payMethodLin.setOnClickListener(this);
        payMethodLin2.setOnClickListener(this);
        newsLin.setOnClickListener(this);
        vipLin.setOnClickListener(this);
        // Each view creation therefore triggers a fresh user-detail request.
        initHeader();
    }

    /**
     * Fetches only the balance list; used after a successful charge, so the header is not
     * requested again.
     */
    private void initCoin() {
        ApiClient.getInstance().getBalance(new MyObserver<List<Balance>>() {
            @Override
            protected void onRequestFailed(String errMsg) {
                showToast(errMsg);
            }

            @Override
            protected void onRequestSuccess(List<Balance> balances, String msg) {
                // A null list leaves the shown balance and the stored one unchanged.
                if (balances != null) {
                    for (Balance banlance : balances) {
                        // Only type 0 entries are shown and stored; if several have type 0, each
                        // overwrites the previous one and the last in the list wins.
                        if (banlance != null && banlance.type == 0) {
                            // The reply can arrive after onDestroyView has nulled oCoinTv, so the
                            // text is set only while the view exists; the value is still saved
                            // below.
                            if (getView() != null) {
                                oCoinTv.setText(banlance.amount);
                            }
                            ShareDatasProvider.getInstance().saveParam("banlance", banlance);

                        }
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Fills the whole header from one user-detail reply and caches the parts in ShareDatasProvider
     * for onAdd and other screens.
     */
    private void initHeader() {
        ApiClient.getInstance().getUserDetail(new MyObserver<UserInfo>() {
            @Override
            protected void onRequestFailed(String errMsg) {
                showToast(errMsg);
            }

            @Override
            protected void onRequestSuccess(UserInfo result, String msg) {
                // A null result or null user leaves the header as it was and writes nothing for
                // those parts.
                if (result != null) {
                    if (result.user != null) {
                        User user = result.user;
                        GlideApp.with(getContext())
                                .load(user.avatarUrl)
                                .transform(new GlideCircleTransform(getContext()))
                                .placeholder(R.mipmap.me_avatar_bg3)
                                .into(cover);
                        name.setText(user.nickname);
                        String phoneNum = user.phone;
                        // Keeps the first three and everything from index 7 on, so an 11-digit
                        // number 13812345678 becomes 138****5678. The phone must have at least
                        // seven characters for substring to succeed.
                        String end = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
                        phone.setText(end);
                        // The server sends a boolean, while the stored User carries it as an int,
                        // so it is converted here before saving.
                        if (result.isAgent) {
                            //用户是否是代理，0表示不是，1表示是
                            user.isAgent = 1;
                            agentLin.setVisibility(View.VISIBLE);
                            // Agent users get both the agent row and the second payment-method
                            // row; for others both are GONE, so they take no space.
                            payMethodLin2.setVisibility(View.VISIBLE);
                        } else {
                            //用户是否是代理，0表示不是，1表示是
                            user.isAgent = 0;
                            agentLin.setVisibility(View.GONE);
                            payMethodLin2.setVisibility(View.GONE);
                        }
                        // Saved after isAgent is set, so the cached user carries the converted
                        // flag that onAdd and other readers see.
                        ShareDatasProvider.getInstance().saveParam("user", user);
                    }
                    // A null agent leaves any previously saved "agent" value in place.
                    if (result.agent != null) {
                        ShareDatasProvider.getInstance().saveParam("agent", result.agent);
                    }
                    if (result.balances != null) {
                        for (Balance banlance : result.balances) {
                            if (banlance != null && banlance.type == 0) {
                                ShareDatasProvider.getInstance().saveParam("banlance", banlance);
                                // Same rule as initCoin: type 0 only, last match wins; here the
                                // text is set without checking getView.
                                oCoinTv.setText(banlance.amount);
                            }
                        }
                    }
                }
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
        // Unbinding nulls the view fields while fragmentView is kept; the next onCreateView binds
        // them again.
        unbinder1.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdd(RefreshMineEvent event) {
        // Reads the user cached by initHeader instead of calling the server, so it shows whatever
        // was saved last.
        User user = (User) ShareDatasProvider.getInstance().getParam("user", null);
        // The event can arrive while the view is torn down, when cover and name are null, so both
        // checks must pass.
        if (user != null && getView() != null) {
            GlideApp.with(getContext())
                    .load(user.avatarUrl)
                    .transform(new GlideCircleTransform(getContext()))
                    .placeholder(R.mipmap.default_avatar_circle)
                    .into(cover);
            name.setText(user.nickname);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReshPrice(ChargeSuccessEvent event) {
        // A charge changes the balance only, so just the balance is reloaded.
        initCoin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReshPrice(PressMineTabEvent event) {
        // Without a live view the bound fields are null, so the request is skipped; onCreateView
        // fetches the header anyway when the view comes back.
        if (getView() != null) {
            initHeader();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and registering the same subscriber
        // twice makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the view is destroyed, which
        // is why the handlers check getView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Built up front and used only by the cases that start an activity directly; the hotline,
        // guide and download rows do not use it.
        Intent intent = new Intent();
        // Both setCodeLin rows open CodeSetting, and both payMethodLin rows open PayInfoActivity;
        // ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.customerLin:
                openHotLine();
                break;
            case R.id.aboutLin:
                intent.setClass(getContext(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.addressLin:
                intent.setClass(getContext(), AddresssListActivity.class);
                startActivity(intent);
                break;
            case R.id.setCodeLin:
                intent.setClass(getContext(), CodeSetting.class);
                startActivity(intent);
                break;
            case R.id.setCodeLin2:
                intent.setClass(getContext(), CodeSetting.class);
                startActivity(intent);
                break;
            case R.id.oilOrderLin:
                intent.setClass(getContext(), OilBillActivity.class);
                startActivity(intent);
                break;
            case R.id.malllOrderLin:
                intent.setClass(getContext(), MallBillActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent.setClass(getContext(), SettingActitity.class);
                startActivity(intent);
                break;
            case R.id.agentLin:
                intent.setClass(getContext(), AgentActivity.class);
                startActivity(intent);
                break;
            case R.id.flowLin:
                intent.setClass(getContext(), FlowCashActivity.class);
                startActivity(intent);
                break;
            case R.id.newsLin:
                intent.setClass(getContext(), NewsListActivity.class);
                startActivity(intent);
                break;
            case R.id.newerLin:
                loadNewer();
                break;
            case R.id.vipLin:
                intent.setClass(getContext(), ChargeActivity.class);
                startActivity(intent);
                break;
            case R.id.payMethodLin2:
                intent.setClass(getContext(), PayInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.payMethodLin:
                intent.setClass(getContext(), PayInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.downLin:
                // The QR code is taken from a bundled drawable and written into the device's image
                // store so it has a content URI to share.
                Bitmap qrCode = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.down_code);
                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), qrCode, null, null);
                // MediaStore.Images.Media.insertImage returns null when the insert fails; the
                // toast reports that the image could not be saved and sharing is skipped.
                if (path == null) {
                    showToast("保存图片失败");
                    break;
                }
                // Shares through ShareUitls with the path string parsed as a Uri and a Chinese
                // title text.
                ShareUitls.shareImage(getContext(), Uri.parse(path), "码上下载");
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the new-user guide's URL and opens it in WebViewActivity under the title
     * passed as an extra.
     */
    private void loadNewer() {
        ApiClient.getInstance().guideDetail(new MyObserver<String>() {
            @Override
            protected void onRequestFailed(String errMsg) {
                showToast(errMsg);
            }

            @Override
            protected void onRequestSuccess(String result, String msg) {
                // A null or empty URL means there is nothing to open, so the server's message is
                // shown instead.
                if (!TextUtils.isEmpty(result)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), WebViewActivity.class);
                    intent.putExtra("url", result);
                    intent.putExtra("title", "新手指南");
                    startActivity(intent);
                    return;
                }
                showToast(msg);
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    private void openHotLine() {
        // Loads the hotline number and service hours, then shows the dialog; dialing starts only
        // when the user confirms.
        ApiClient.getInstance().getHotLine(new MyObserver<HotLine>() {
            @Override
            protected void onRequestFailed(String errMsg) {
                showToast(errMsg);
            }

            @Override
            protected void onRequestSuccess(HotLine result, String msg) {
                if (result != null) {
                    // The dialog is built once; later calls reuse it and only reset its listeners.
                    if (dialog == null) {
                        dialog = new HotLineDialog(getContext(), result.hotline, result.hotlineServeTime);
                    }
                    // Listeners are set on every reply; each one replaces the one set before, so
                    // they never pile up.
                    dialog.onSetCancleListen(new HotLineDialog.onBtnCancleClick() {
                        @Override
                        public void onCancle() {
                            dialog.dismiss();
                        }
                    });
                    dialog.onSetOkListen(new HotLineDialog.onBtnOkClick() {
                        @Override
                        public void onOk(String phone) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                    return;
                }
                // A null reply means no hotline data, so only the server's message is shown.
                showToast(msg);
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
}
