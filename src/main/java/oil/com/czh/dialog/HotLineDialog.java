/*
 * Centered dialog showing a service hotline number and service hours. The left button calls the
 * cancel listener, and the right button passes the stored number to the ok listener. Neither
 * button dismisses the dialog itself.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oil.com.czh.R;
import oil.com.czh.utils.ViewUtils;

public class HotLineDialog extends Dialog{

    private TextView phone,time,leftTv,rightTv;
    private RelativeLayout rl;
    /**
     * Kept apart from the text view so the ok callback receives the number exactly as passed to
     * the constructor.
     */
    private String phoneNum = "";
    private boolean isFirstShow = true;

    public HotLineDialog(@NonNull Context context, String number, String serviceTime) {
        super(context, R.style.tag_dialog_stly);

        View view = View.inflate(context, R.layout.dialog_hot_line, null);
        phone = view.findViewById(R.id.phone);
        time = view.findViewById(R.id.time);
        leftTv = view.findViewById(R.id.leftTv);
        rightTv = view.findViewById(R.id.rightTv);

        phoneNum = number;
        phone.setText(number);
        // String concatenation turns a null serviceTime into the text "null" after the label.
        time.setText("服务时间："+serviceTime);

        setContentView(view);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners must be registered before the buttons can be tapped, as the click
                // handlers call them without null checks.
                cancle.onCancle();
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok.onOk(phoneNum);
            }
        });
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
        // Reuses the bottom-dialog animation style but centers the window.
        ViewUtils.setWindowAnim(getWindow(), Gravity.CENTER,R.style.dialog_from_bottom_anim);
    }

    private onBtnCancleClick cancle;
    private onBtnOkClick ok;

    public void onSetCancleListen(onBtnCancleClick listen) {
        cancle = listen;
    }

    public void onSetOkListen(onBtnOkClick listen) {
        ok = listen;
    }

    public interface onBtnCancleClick {
        void onCancle();
    }

    public interface onBtnOkClick {
        void onOk(String phone);
    }
}
