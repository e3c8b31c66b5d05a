/*
 * Form for adding or editing a bank card payment method. Launched with a "pay" extra, it switches
 * to edit mode: the title and button change, the fields are prefilled and selectBank is seeded
 * from the stored company and code. Tapping the bank field loads the bank list from the server and
 * opens a picker whose choice sets selectBank. The button validates the form, then posts an add or
 * a modify request; a non-null result is broadcast as a ReshPayBankEvent on EventBus and the
 * screen closes.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.BankBean;
import oil.com.czh.entity.BankCompany;
import oil.com.czh.entity.PayInfoBean;
import oil.com.czh.event.ReshPayBankEvent;

import org.greenrobot.eventbus.EventBus;

public class AddBankInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.bankCompany)
    TextView bankCompany;
    @BindView(R.id.bankNo)
    EditText bankNo;
    @BindView(R.id.addTv)
    TextView addTv;
    /**
     * Built on first use and reused for every later tap.
     */
    private OptionsPickerView bankPicker;
    /**
     * Stays null in add mode until a bank is picked; its id is sent as "bankCode".
     */
    private BankBean selectBank;
    /**
     * Picker option index i maps to bankBeans.get(i); the same list object is refilled in place,
     * so the reference handed to the picker at build time stays the one updated.
     */
    private ArrayList<BankBean> bankBeans=new ArrayList<>();
    private PayInfoBean.Pay bankPay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.add_bank_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent=getIntent();
        if(intent!=null){
            bankPay=(PayInfoBean.Pay) intent.getSerializableExtra("pay");
            // A non-null "pay" extra is what puts the screen in edit mode; onClick checks bankPay
            // again to choose modify over add.
            if(bankPay!=null){
                TextView title=titleView.findViewById(R.id.title);
                title.setText("修改银行卡");
                addTv.setText("修改银行卡");
                bankName.setText(bankPay.name);
                bankCompany.setText(bankPay.company);
                bankNo.setText(bankPay.account);
                selectBank=new BankBean();
                selectBank.setName(bankPay.company);
                selectBank.setId(bankPay.companyCode);
            }
        }
        addTv.setOnClickListener(this);
        bankCompany.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bankCompany:
                // Each of the three callbacks in rendBankCompany dismisses this loading view.
                showLoading("在加载...");
                rendBankCompany();
                break;

            case R.id.addTv:
                if(bankPay==null){
                    addCard();
                }else{
                    modifyCard();
                }
                break;
        }
    }
    /**
     * Closes the keyboard opened by the EditTexts before the picker appears.
     */
    private void hideInputSoft(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
    private void showPickBankDialog(){
        //选项选择器
        hideInputSoft();
        // setPicker runs only when the picker is first built; later opens reuse it with the
        // refilled bankBeans list.
        if(bankPicker==null){
            bankPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3,View v) {
                    //返回的分别是三个级别的选中位置
                    if(options1!=-1){
                        // options1 indexes bankBeans directly; a bank chosen here is what modify
                        // or add sends as bankCode.
                        selectBank=bankBeans.get(options1);
                        bankCompany.setText(bankBeans.get(options1).getPickerViewText());
                    }else{
                        showToast("选择数据有误！");
                    }

                }
            }).setTitleText("选择银行")
                    .setSubmitColor(getResources().getColor(R.color.tab_font_color))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.tab_font_color))//取消按钮文字颜色
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(16)
                    .build();
            bankPicker.setPicker(bankBeans);
        }
        bankPicker.show();
    }
    private void rendBankCompany(){
        ApiClient.getInstance().getBankCompany(new MyObserver<List<BankCompany>>() {
            @Override
            protected void onRequestFailed(String errorMsg) {
                dismissLoading();
                showToast(errorMsg);
            }

            @Override
            protected void onRequestSuccess(List<BankCompany> data, String msg) {
                dismissLoading();
                if(data!=null){
                    // Cleared first so repeated taps replace the list instead of appending
                    // duplicates.
                    bankBeans.clear();
                    for(BankCompany bankCompany:data){
                        BankBean bankBean=new BankBean();
                        bankBean.setId(bankCompany.code);
                        bankBean.setName(bankCompany.name);
                        bankBeans.add(bankBean);
                    }
                    showPickBankDialog();
                }else{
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
    private void modifyCard(){
        if(judgeCanAdd()){
            // Same payload as addCard plus the record id; text goes as typed, untrimmed, and
            // "type" has the same fixed value.
            Map<String,String> map=new HashMap<>();
            map.put("account",bankNo.getText().toString());
            map.put("name",bankName.getText().toString());
            map.put("type","2");
            map.put("bankCode",selectBank.getId());
            map.put("id",bankPay.id+"");
            ApiClient.getInstance().postPayMethodModify(map, new MyObserver<PayInfoBean.Pay>() {
                @Override
                protected void onRequestFailed(String errorMsg) {
                    showToast(errorMsg);
                }

                @Override
                protected void onRequestSuccess(PayInfoBean.Pay data, String msg) {
                    // Null data means no change was returned: the server message is shown and the
                    // form stays open.
                    if(data!=null){
                        ReshPayBankEvent event=new ReshPayBankEvent();
                        event.data=data;
                        // Listeners get the returned Pay record before the screen finishes.
                        EventBus.getDefault().post(event);
                        finish();
                    }else{
                        showToast(msg);
                    }
                }

                @Override
                protected void onRequestError(Throwable e) {
                    showToast(e.getMessage());
                }
            });
        }
    }
    private void addCard(){
        if(judgeCanAdd()){
            // Only the selected bank's id is sent, not its name.
            Map<String,String> map=new HashMap<>();
            map.put("account",bankNo.getText().toString());
            map.put("name",bankName.getText().toString());
            map.put("type","2");
            map.put("bankCode",selectBank.getId());
            ApiClient.getInstance().postPayMethodAdd(map, new MyObserver<PayInfoBean.Pay>() {
                @Override
                protected void onRequestFailed(String errorMsg) {
                    showToast(errorMsg);
                }

                @Override
                protected void onRequestSuccess(PayInfoBean.Pay data, String msg) {
                    if(data!=null){
                        ReshPayBankEvent event=new ReshPayBankEvent();
                        event.data=data;
                        EventBus.getDefault().post(event);
                        finish();
                    }else{
                        showToast(msg);
                    }
                }

                @Override
                protected void onRequestError(Throwable e) {
                    showToast(e.getMessage());
                }
            });
        }
    }
    /**
     * Checks run in order name, bank, card number; the first empty one shows its toast and stops,
     * so one message appears at a time. In this class bankCompany text is only ever set together
     * with selectBank, so the bank check also means a bank is selected. Whitespace-only input
     * counts as non-empty.
     */
    private boolean judgeCanAdd(){
        if(TextUtils.isEmpty(bankName.getText())){
            showToast("银行卡姓名不能为空");
            return false;
        }else if(TextUtils.isEmpty(bankCompany.getText())){
            showToast("开户银行不能为空");
            return false;
        }else if(TextUtils.isEmpty(bankNo.getText())){
            showToast("银行卡号不能为空");
            return false;
        }
        return true;
    }
}
