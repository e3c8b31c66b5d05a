/*
 * Lets the user view and maintain three payout methods on one screen: two QR-code methods
 * (ZHIFUBAO_TYPE and WECHAT_TYPE forms) and a bank-card list. initView wires the click listener
 * and the list adapter, then initData fetches saved methods and rendView routes each one into its
 * slot field and form. A tab click sets payType, which then decides which form is checked,
 * submitted and given a picked image. Submitting a QR method uploads the picked image first and
 * posts the returned URL with the text fields, adding when the slot is null and modifying
 * otherwise. Bank cards are added or edited in AddBankInfoActivity, and the card returns to this
 * screen through a ReshPayBankEvent on the EventBus.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.adapter.BankDetailAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyConstant;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.PayInfoBean;
import oil.com.czh.entity.UploadImageInfo;
import oil.com.czh.event.ReshPayBankEvent;
import oil.com.czh.thirdwrap.glide.GlideApp;
import oil.com.czh.thirdwrap.imgsel.ImgselHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener, and onClick dispatches on the view id, so any new clickable
 * view needs both a setOnClickListener call in initView and a case in the switch.
 */
public class PayInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.zhiFuBaoRl)
    RelativeLayout zhiFuBaoRl;
    @BindView(R.id.zhifubaoTv)
    TextView zhifubaoTv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.wechatRl)
    RelativeLayout wechatRl;
    @BindView(R.id.wechatTv)
    TextView wechatTv;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.bankRl)
    RelativeLayout bankRl;
    @BindView(R.id.bankTv)
    TextView bankTv;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.zhifubaoName)
    EditText zhifubaoName;
    @BindView(R.id.zhifubaoNum)
    EditText zhifubaoNum;
    @BindView(R.id.zhifubaoCode)
    EditText zhifubaoCode;
    @BindView(R.id.addSacnCode)
    ImageView addSacnCode;
    @BindView(R.id.zhifubaoLin)
    LinearLayout zhifubaoLin;
    @BindView(R.id.zhifubaoNameW)
    EditText zhifubaoNameW;
    @BindView(R.id.zhifubaoNumW)
    EditText zhifubaoNumW;
    @BindView(R.id.zhifubaoCodeW)
    EditText zhifubaoCodeW;
    @BindView(R.id.addSacnCodeW)
    ImageView addSacnCodeW;
    @BindView(R.id.wechatLin)
    LinearLayout wechatLin;
    @BindView(R.id.tabLin)
    LinearLayout tabLin;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.bankLin)
    LinearLayout bankLin;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    /**
     * Holds either a local file path from the image picker or a server URL from the loaded record
     * or the upload response; modifyPayMethod compares it with the saved record's URL to decide
     * whether to re-upload, and an empty string means no code yet, which judgeCanCommit rejects.
     */
    private String zhifubaoScanCode = "";
    private String wechatScanCode = "";
    /**
     * Selects the form that judgeCanCommit checks, that the add and modify calls read and send as
     * the "type" field, and that a picked image is assigned to in onActivityResult.
     */
    private int payType = MyConstant.ZHIFUBAO_TYPE;//0--支付宝//1--微信//2--银行卡

    /**
     * Each slot is null until a record of that type is loaded, added or edited; on commit, null
     * means add and non-null means modify, and a non-null bankPay stops a second card from being
     * added.
     */
    private PayInfoBean.Pay zhifubaoPay, wechatPay, bankPay;

    /**
     * The same list instance goes to BankDetailAdapter, so it is cleared and refilled in place and
     * then announced with notifyDataSetChanged on the wrapping adapter; every write clears it
     * first, so it holds at most one card.
     */
    private List<PayInfoBean.Pay> bankData = new ArrayList<>();
    private BankDetailAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding happen before super.onCreate, so the bound view fields
        // are already set when the base class's startup code runs.
        setContentView(R.layout.activity_pay_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        zhiFuBaoRl.setOnClickListener(this);
        wechatRl.setOnClickListener(this);
        bankRl.setOnClickListener(this);
        addSacnCode.setOnClickListener(this);
        addSacnCodeW.setOnClickListener(this);
        commitTv.setOnClickListener(this);

        // The adapter shares bankData by reference, so later changes to that list appear after the
        // wrapper is notified.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BankDetailAdapter(bankData);
        adapter.setOnDelClickListen(new BankDetailAdapter.ondelClickListen() {
            @Override
            public void onDelClick(final PayInfoBean.Pay pay) {
                // Deleting a card calls the server by the record's id, and the list is emptied
                // only after success, so a failed delete leaves both the row and bankPay as they
                // were.
                ApiClient.getInstance().delBank(pay.id, new MyObserver<Object>() {
                    @Override
                    protected void onRequestFailed(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onRequestSuccess(Object result, String msg) {
                        showToast("删除成功");
                        // Because the list holds at most one card, clearing everything is the same
                        // as removing the deleted row, and resetting bankPay lets the bank tab's
                        // commit button open the add screen again.
                        bankPay = null;
                        bankData.clear();
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
            }
        });
        adapter.setOnEditClickListen(new BankDetailAdapter.onEditClickListen() {
            @Override
            public void onEditClick(PayInfoBean.Pay pay) {
                // The selected record goes to AddBankInfoActivity under the "pay" extra, which
                // requires PayInfoBean.Pay to be Parcelable or Serializable; the edited card comes
                // back through onResh, not through an activity result.
                Intent intent = new Intent();
                intent.putExtra("pay", pay);
                intent.setClass(mContext, AddBankInfoActivity.class);
                startActivity(intent);
            }
        });
        // The wrapper must exist before initData runs, because the bank branch of rendView calls
        // notifyDataSetChanged on it.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        initData();
    }

    private void initData() {
        // Asks for page 1 with 10 entries; only that page is read here.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "10");
        ApiClient.getInstance().getPayMethodLst(map, new MyObserver<PayInfoBean>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(PayInfoBean data, String msg) {
                // A null body shows the server message, while a body with null content quietly
                // leaves every form empty and every slot null.
                if (data != null) {
                    if (data.content != null) {
                        // Each entry overwrites its type's slot, so when several records of one
                        // type arrive the last one wins; for bank cards the list ends up with that
                        // last card only.
                        for (PayInfoBean.Pay pay : data.content) {
                            rendView(pay);
                        }
                    }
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

    /**
     * Fills one form from a server record chosen by its type, and records of any other type are
     * ignored; the QR image is loaded into the same ImageView the user taps to pick a new image,
     * with the add icon as placeholder.
     */
    private void rendView(PayInfoBean.Pay pay) {
        if (pay.type == MyConstant.ZHIFUBAO_TYPE) {
            zhifubaoPay = pay;
            zhifubaoName.setText(pay.name);
            zhifubaoNum.setText(pay.account);
            // Storing the server URL here makes the scan code equal to the slot's URL, so a modify
            // without a newly picked image skips the upload.
            zhifubaoScanCode = pay.qrcodeImgUrl;
            GlideApp.with(mContext)
                    .load(pay.qrcodeImgUrl)
                    .placeholder(R.mipmap.btn_add)
                    .into(addSacnCode);
        } else if (pay.type == MyConstant.WECHAT_TYPE) {
            wechatPay = pay;
            zhifubaoNameW.setText(pay.name);
            zhifubaoNumW.setText(pay.account);
            wechatScanCode = pay.qrcodeImgUrl;
            GlideApp.with(mContext)
                    .load(pay.qrcodeImgUrl)
                    .placeholder(R.mipmap.btn_add)
                    .into(addSacnCodeW);
        } else if (pay.type == MyConstant.BANK_TYPE) {
            // Replaces the list contents instead of appending, which keeps the one-card limit that
            // onClick enforces through bankPay.
            bankPay = pay;
            bankData.clear();
            bankData.add(pay);
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case sets payType, highlights its label in the accent colour, shows only its
        // underline and its form, and sets the commit button text; the bank tab relabels the
        // button "添加银行卡" because it opens the add screen instead of submitting.
        switch (v.getId()) {
            case R.id.zhiFuBaoRl:
                payType = MyConstant.ZHIFUBAO_TYPE;
                zhifubaoTv.setTextColor(Color.parseColor("#30CDD2"));
                wechatTv.setTextColor(Color.parseColor("#000000"));
                bankTv.setTextColor(Color.parseColor("#000000"));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                bankLin.setVisibility(View.GONE);
                zhifubaoLin.setVisibility(View.VISIBLE);
                wechatLin.setVisibility(View.GONE);
                commitTv.setText("提交");
                break;
            case R.id.wechatRl:
                payType = MyConstant.WECHAT_TYPE;
                zhifubaoTv.setTextColor(Color.parseColor("#000000"));
                wechatTv.setTextColor(Color.parseColor("#30CDD2"));
                bankTv.setTextColor(Color.parseColor("#000000"));
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
                bankLin.setVisibility(View.GONE);
                zhifubaoLin.setVisibility(View.GONE);
                wechatLin.setVisibility(View.VISIBLE);
                commitTv.setText("提交");
                break;
            case R.id.bankRl:
                payType = MyConstant.BANK_TYPE;
                zhifubaoTv.setTextColor(Color.parseColor("#000000"));
                wechatTv.setTextColor(Color.parseColor("#000000"));
                bankTv.setTextColor(Color.parseColor("#30CDD2"));
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.VISIBLE);
                bankLin.setVisibility(View.VISIBLE);
                zhifubaoLin.setVisibility(View.GONE);
                wechatLin.setVisibility(View.GONE);
                commitTv.setText("添加银行卡");
                break;
            // Both QR buttons start the same picker with the same request code, so
            // onActivityResult assigns the result by the current payType, not by which button was
            // tapped.
            case R.id.addSacnCode:
                ImgselHelper.startImgSelectActivity(PayInfoActivity.this, false);
                break;
            case R.id.addSacnCodeW:
                ImgselHelper.startImgSelectActivity(PayInfoActivity.this, false);
                break;
            // For the QR tabs a null slot means nothing is saved yet and leads to add; otherwise
            // the existing record is modified. For the bank tab an existing card blocks another
            // one.
            case R.id.commitTv:
                if (payType == MyConstant.ZHIFUBAO_TYPE) {
                    if (zhifubaoPay == null) {
                        addPayMethod();
                    } else {
                        modifyPayMethod();
                    }
                } else if (payType == MyConstant.WECHAT_TYPE) {
                    if (wechatPay == null) {
                        addPayMethod();
                    } else {
                        modifyPayMethod();
                    }
                } else if (payType == MyConstant.BANK_TYPE) {
                    if (bankPay != null) {
                        showToast("最多只能绑定一张银行卡");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, AddBankInfoActivity.class);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Checks name, account and QR code in that order for the current QR tab and toasts the first
     * empty one; any other payType, including BANK_TYPE, passes with no checks.
     */
    private boolean judgeCanCommit() {
        if (payType == MyConstant.ZHIFUBAO_TYPE) {
            if (TextUtils.isEmpty(zhifubaoName.getText())) {
                showToast("名称不能为空");
                return false;
            }
            if (TextUtils.isEmpty(zhifubaoNum.getText())) {
                showToast("账户不能为空");
                return false;
            }
            if (TextUtils.isEmpty(zhifubaoScanCode)) {
                showToast("二维码不能为空");
                return false;
            }
        } else if (payType == MyConstant.WECHAT_TYPE) {
            if (TextUtils.isEmpty(zhifubaoNameW.getText())) {
                showToast("名称不能为空");
                return false;
            }
            if (TextUtils.isEmpty(zhifubaoNumW.getText())) {
                showToast("账户不能为空");
                return false;
            }
            if (TextUtils.isEmpty(wechatScanCode)) {
                showToast("二维码不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Callers reach this only when the current tab's slot is non-null, which the id lookups below
     * depend on. Example: the loaded URL equals the scan code, so the form is posted directly;
     * after the user picks a new image the scan code becomes a local path, differs from the URL,
     * and the image is uploaded first.
     */
    private void modifyPayMethod() {
        if (judgeCanCommit()) {
            // Starts as true, so for a payType outside the two QR types the upload path would be
            // taken.
            boolean isChangeCode = true;
            if (payType == MyConstant.ZHIFUBAO_TYPE) {
                isChangeCode = !zhifubaoPay.qrcodeImgUrl.equals(zhifubaoScanCode);
            } else if (payType == MyConstant.WECHAT_TYPE) {
                isChangeCode = !wechatPay.qrcodeImgUrl.equals(wechatScanCode);
            }
            if (isChangeCode) {
                // The Alipay path is the default and is replaced for the WeChat tab, giving one
                // file for the upload code below.
                File imageFile = new File(zhifubaoScanCode);
                if (payType == MyConstant.WECHAT_TYPE) {
                    imageFile = new File(wechatScanCode);
                }
                showLoading("正在提交资料");
                // The picked file is sent as the multipart field "image" and labelled image/png
                // whatever its real format.
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), imageFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), imageBody);
                ApiClient.getInstance().uploadImage(part, new MyObserver<UploadImageInfo>() {
                    @Override
                    protected void onRequestFailed(String msg) {
                        showToast(msg);
                        dismissLoading();
                    }

                    @Override
                    protected void onRequestSuccess(UploadImageInfo data, String msg) {
                        // An empty returned URL counts as failure; a usable URL replaces the local
                        // path in the scan-code field before the modify request is sent.
                        if (!TextUtils.isEmpty(data.url)) {
                            String name = "", account = "", id = "";
                            if (payType == MyConstant.ZHIFUBAO_TYPE) {
                                account = zhifubaoNum.getText().toString();
                                name = zhifubaoName.getText().toString();
                                zhifubaoScanCode = data.url;
                                id = "" + zhifubaoPay.id;
                            } else if (payType == MyConstant.WECHAT_TYPE) {
                                account = zhifubaoNumW.getText().toString();
                                name = zhifubaoNameW.getText().toString();
                                wechatScanCode = data.url;
                                id = "" + wechatPay.id;
                            }
                            Map<String, String> pramar = new HashMap<>();
                            pramar.put("account", account);
                            pramar.put("name", name);
                            // The type goes as the decimal string of payType, and the id taken
                            // from the existing slot tells the server which record to update.
                            pramar.put("type", "" + payType);
                            pramar.put("qrcodeImgUrl", data.url);
                            pramar.put("id", id);
                            ApiClient.getInstance().postPayMethodModify(pramar, new MyObserver<PayInfoBean.Pay>() {
                                @Override
                                protected void onRequestFailed(String msg) {
                                    dismissLoading();
                                    showToast(msg);
                                }

                                @Override
                                protected void onRequestSuccess(PayInfoBean.Pay data, String msg) {
                                    dismissLoading();
                                    // Storing the returned record makes its URL the new reference,
                                    // so a later modify with the same scan code skips the upload.
                                    if (data != null) {
                                        if (payType == MyConstant.ZHIFUBAO_TYPE) {
                                            zhifubaoPay = data;
                                        } else if (payType == MyConstant.WECHAT_TYPE) {
                                            wechatPay = data;
                                        }
                                        showToast("修改成功");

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
                        } else {
                            dismissLoading();
                            showToast(msg);
                        }
                    }

                    @Override
                    protected void onRequestError(Throwable e) {
                        showToast(e.getMessage());
                        dismissLoading();
                    }
                });
            } else {
                // The code is unchanged, so the current scan code, which is already a server URL,
                // is sent as is, together with the edited name and account.
                String name = "", account = "", id = "", code = "";
                if (payType == MyConstant.ZHIFUBAO_TYPE) {
                    account = zhifubaoNum.getText().toString();
                    name = zhifubaoName.getText().toString();
                    code = zhifubaoScanCode;
                    id = "" + zhifubaoPay.id;
                } else if (payType == MyConstant.WECHAT_TYPE) {
                    account = zhifubaoNumW.getText().toString();
                    name = zhifubaoNameW.getText().toString();
                    code = wechatScanCode;
                    id = "" + wechatPay.id;
                }
                Map<String, String> pramar = new HashMap<>();
                pramar.put("account", account);
                pramar.put("name", name);
                pramar.put("type", "" + payType);
                pramar.put("qrcodeImgUrl", code);
                pramar.put("id", id);
                ApiClient.getInstance().postPayMethodModify(pramar, new MyObserver<PayInfoBean.Pay>() {
                    @Override
                    protected void onRequestFailed(String msg) {
                        dismissLoading();
                        showToast(msg);
                    }

                    @Override
                    protected void onRequestSuccess(PayInfoBean.Pay data, String msg) {
                        dismissLoading();
                        if (data != null) {
                            if (payType == MyConstant.ZHIFUBAO_TYPE) {
                                zhifubaoPay = data;
                            } else if (payType == MyConstant.WECHAT_TYPE) {
                                wechatPay = data;
                            }
                            showToast("修改成功");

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
        }
    }

    /**
     * 提交资料
     */
    private void addPayMethod() {
        // Callers reach this only when the current tab's slot is null. A new method needs an image
        // because judgeCanCommit rejects an empty scan code, so it always uploads first and then
        // posts the add without an id. Storing the returned record sends the next commit to
        // modifyPayMethod.
        if (judgeCanCommit()) {
            File imageFile = new File(zhifubaoScanCode);
            if (payType == MyConstant.WECHAT_TYPE) {
                imageFile = new File(wechatScanCode);
            }
            showLoading("正在提交资料");
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), imageFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), imageBody);
            ApiClient.getInstance().uploadImage(part, new MyObserver<UploadImageInfo>() {
                @Override
                protected void onRequestFailed(String msg) {
                    showToast(msg);
                    dismissLoading();
                }

                @Override
                protected void onRequestSuccess(UploadImageInfo data, String msg) {
                    // As in modify, an empty upload URL ends the flow with the server message, and
                    // a usable one replaces the local path in the scan-code field.
                    if (!TextUtils.isEmpty(data.url)) {
                        String name = "", account = "";
                        if (payType == MyConstant.ZHIFUBAO_TYPE) {
                            account = zhifubaoNum.getText().toString();
                            name = zhifubaoName.getText().toString();
                            zhifubaoScanCode = data.url;
                        } else if (payType == MyConstant.WECHAT_TYPE) {
                            account = zhifubaoNumW.getText().toString();
                            name = zhifubaoNameW.getText().toString();
                            wechatScanCode = data.url;
                        }
                        Map<String, String> pramar = new HashMap<>();
                        pramar.put("account", account);
                        pramar.put("name", name);
                        pramar.put("type", "" + payType);
                        pramar.put("qrcodeImgUrl", data.url);
                        ApiClient.getInstance().postPayMethodAdd(pramar, new MyObserver<PayInfoBean.Pay>() {
                            @Override
                            protected void onRequestFailed(String msg) {
                                dismissLoading();
                                showToast(msg);
                            }

                            @Override
                            protected void onRequestSuccess(PayInfoBean.Pay data, String msg) {
                                dismissLoading();
                                if (data != null) {
                                    if (payType == MyConstant.ZHIFUBAO_TYPE) {
                                        zhifubaoPay = data;
                                    } else if (payType == MyConstant.WECHAT_TYPE) {
                                        wechatPay = data;
                                    }
                                    showToast("添加成功");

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
                    } else {
                        dismissLoading();
                        showToast(msg);
                    }
                }

                @Override
                protected void onRequestError(Throwable e) {
                    showToast(e.getMessage());
                    dismissLoading();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the picker's request code, a RESULT_OK result and non-null data; the
        // picked paths come in the "result" string list.
        if (requestCode == ImgselHelper.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> mSelected = data.getStringArrayListExtra("result");
            // Only the first path is used, and an empty list changes nothing.
            if (mSelected != null && mSelected.size() > 0) {
                // The path goes to the form of the current tab and is shown at once; while the
                // bank tab is active the picked image is dropped.
                if (payType == MyConstant.ZHIFUBAO_TYPE) {
                    zhifubaoScanCode = mSelected.get(0);
                    GlideApp.with(PayInfoActivity.this)
                            .load(zhifubaoScanCode)
                            .placeholder(R.mipmap.btn_add)
                            .into(addSacnCode);
                } else if (payType == MyConstant.WECHAT_TYPE) {
                    wechatScanCode = mSelected.get(0);
                    GlideApp.with(PayInfoActivity.this)
                            .load(wechatScanCode)
                            .placeholder(R.mipmap.btn_add)
                            .into(addSacnCodeW);
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, but unregistering only happens in
        // onDestroy, so the isRegistered check prevents EventBus from rejecting a second
        // registration of this subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart so the EventBus drops its reference to this
        // activity when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it may touch the list and adapter directly; the event's card
     * replaces whatever card was shown and becomes bankPay, which blocks adding another.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResh(ReshPayBankEvent event) {
        bankData.clear();
        bankData.add(event.data);
        bankPay = event.data;
        lRecyclerViewAdapter.notifyDataSetChanged();
    }
}
