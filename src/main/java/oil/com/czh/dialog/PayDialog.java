/*
 * Bottom dialog where the user picks one of three payout channels and confirms. Tapping a row
 * stores its channel in payType and highlights only that row's icon. Confirming with a channel set
 * requests the saved payout methods of that type. If at least one exists, it opens
 * WithDrawActivity with the first method's id, the type and the agent info, then dismisses.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.activity.WithDrawActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyConstant;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.AgentInfo;
import oil.com.czh.entity.GasOilNum;
import oil.com.czh.entity.PayInfoBean;
import oil.com.czh.utils.ViewUtils;

/***
 * 支付
 */
public class PayDialog extends Dialog implements View.OnClickListener{

    private View view;
    private boolean isFirstShow = true;
    private ImageView zfbIg,wxIg,bankIg;
    private LinearLayout zhiFuBaoLin,weChatLin,bankLin;
    private TextView payTv,payTitle;
    private Context mContext;
    /**
     * -1 means no channel has been chosen yet; the other values are assigned from MyConstant.
     */
    private int payType = -1;//0=支付宝 1=微信 2=银行

    public PayDialog(@NonNull Context context, String title, AgentInfo agentInfo) {
        super(context, R.style.tag_dialog_stly);
        mContext = context;
        // Stored for the Intent extra, so AgentInfo must be a type that putExtra accepts.
        this.agentInfo = agentInfo;

        view = View.inflate(getContext(), R.layout.dialog_pay, null);
        payTitle = view.findViewById(R.id.payTitle);
        payTv = view.findViewById(R.id.payTv);
        zhiFuBaoLin = view.findViewById(R.id.zhiFuBaoLin);
        weChatLin = view.findViewById(R.id.weChatLin);
        bankLin = view.findViewById(R.id.bankLin);
        bankIg = view.findViewById(R.id.bankIg);
        wxIg = view.findViewById(R.id.wxIg);
        zfbIg = view.findViewById(R.id.zfbIg);

        payTitle.setText(title);

        payTv.setOnClickListener(this);
        zhiFuBaoLin.setOnClickListener(this);
        weChatLin.setOnClickListener(this);
        bankLin.setOnClickListener(this);

        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        if (isFirstShow){
            setDialogPosition();
            isFirstShow = false;
        }
    }
    public void setDialogPosition() {
        ViewUtils.setWindowAnim(getWindow(),Gravity.BOTTOM,R.style.dialog_from_bottom_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payTv:
                // Without a chosen channel, no request is sent and a toast asks for a selection.
                if (payType != -1) {
                    canGetMoney();
                }else Toast.makeText(mContext,"选择不能为空",Toast.LENGTH_SHORT).show();
                break;
            case R.id.zhiFuBaoLin:
                payType = MyConstant.ZHIFUBAO_TYPE;
                // Each row sets exactly one icon to selected and the other two to unselected, so
                // switching rows moves the highlight instead of adding to it.
                bankIg.setSelected(false);
                wxIg.setSelected(false);
                zfbIg.setSelected(true);
                break;
            case R.id.weChatLin:
                payType = MyConstant.WECHAT_TYPE;
                bankIg.setSelected(false);
                wxIg.setSelected(true);
                zfbIg.setSelected(false);
                break;
            case R.id.bankLin:
                payType = MyConstant.BANK_TYPE;
                bankIg.setSelected(true);
                wxIg.setSelected(false);
                zfbIg.setSelected(false);
                break;
        }
    }

    private AgentInfo agentInfo;
    /***
     * 网络请求
     *
     */
    private void canGetMoney() {//type   0=支付宝  1=微信  2=银行卡
        // Only the first page of up to 10 methods of the chosen type is requested. For example,
        // picking the bank row sends page=1, size=10, type=MyConstant.BANK_TYPE.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", 1 + "");
        paramsMap.put("size",10 + "");
        paramsMap.put("type",payType + "");

        ApiClient.getInstance().getPayMethodLst(paramsMap, new MyObserver<PayInfoBean>() {
            @Override
            protected void onRequestFailed(String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestSuccess(PayInfoBean info, String msg) {
                // A null info or null content shows the server message, and an empty list prompts
                // the user to add a payout method first. Only a non-empty list proceeds, and just
                // its first entry is used.
                if (info!=null) {
                    if (info.content != null) {
                        if (info.content.size() != 0) {
                            PayInfoBean.Pay pay = info.content.get(0);
                            Intent intent = new Intent() ;
                            intent.putExtra("payId",pay.id);//支付方式id
                            intent.putExtra("payType",payType);
                            intent.putExtra("agentInfo",agentInfo);
                            intent.setClass(mContext,WithDrawActivity.class) ;
                            mContext.startActivity(intent);
                            // Dismissal happens only after the activity is launched, so on every
                            // other path the dialog stays open and another channel can be tried.
                            dismiss();
                        }else Toast.makeText(mContext,"请先添加收款方式",Toast.LENGTH_SHORT).show();
                    }
                    else Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                }else Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onRequestError(Throwable e) {
                Toast.makeText(mContext,e.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private onItemClickListen listen;
    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }
    public interface onItemClickListen {
        void onItemClick(GasOilNum.GasOilNumInfo gasOilNumInfo);
    }
}
