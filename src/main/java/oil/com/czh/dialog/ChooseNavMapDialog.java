/*
 * Bottom dialog offering two navigation-map choices. A tap on either text view is forwarded to the
 * callback registered through setOnGaode or setOnBaidu. The dialog never dismisses itself on a
 * tap, so a callback that wants it closed must call dismiss.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import oil.com.czh.R;
import oil.com.czh.utils.ViewUtils;

/***
 * 选择导航地图
 */
public class ChooseNavMapDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView gaoDeTv,baiduTv;
    private boolean isFirstShow = true;

    public ChooseNavMapDialog(@NonNull Context context) {
        // The Holo no-action-bar dialog theme gives the window no title bar above the inflated
        // layout.
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        this.context = context;

        View view = View.inflate(getContext(), R.layout.dialog_nav_map, null);
        initViews(view);
        setContentView(view);
    }

    private void initViews(View view) {
        gaoDeTv = view.findViewById(R.id.gaoDeTv);
        baiduTv = view.findViewById(R.id.baiduTv);
        gaoDeTv.setOnClickListener(this);
        baiduTv.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Gravity and animation are applied on the first show only, because the flag is cleared
        // right after, and later shows reuse the same window settings.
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
        // Both listeners must be registered before the user can tap, since each case calls its
        // listener without a null check.
        switch (v.getId()) {
            case R.id.gaoDeTv:
                gaoListen.onClick();
                break;
            case R.id.baiduTv:
                baiduListen.onClick();
                break;
        }
    }

    private onGaode gaoListen;
    private onBaidu baiduListen;
    public void setOnGaode(onGaode listen) {
        gaoListen = listen;
    }
    public void setOnBaidu(onBaidu listen) {
        baiduListen = listen;
    }
    public interface onGaode {
        void onClick();
    }
    public interface onBaidu {
        void onClick();
    }
}
