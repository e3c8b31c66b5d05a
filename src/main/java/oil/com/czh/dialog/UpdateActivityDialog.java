/*
 * Centered update prompt showing the version, prefixed with "v", and the change notes from
 * ApkInfo. The update button hands the download URL to the listener registered through
 * setOnClickListen. The later button dismisses.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import oil.com.czh.R;
import oil.com.czh.entity.ApkInfo;
import oil.com.czh.utils.ViewUtils;

public class UpdateActivityDialog extends Dialog implements View.OnClickListener{

    private TextView updateBtn,afterBtn,upContent,verTv;
    private boolean isFirstShow = true;
    private ApkInfo info;

    public UpdateActivityDialog(Context context, ApkInfo info) {
        super(context, R.style.tag_dialog_stly);
        this.info = info;
        View view = View.inflate(getContext(), R.layout.dialog_update, null);
        setContentView(view);
        verTv = view.findViewById(R.id.verTv);
        upContent = view.findViewById(R.id.upContent);
        updateBtn = view.findViewById(R.id.updateBtn);
        afterBtn = view.findViewById(R.id.afterBtn);
        initData();

        updateBtn.setOnClickListener(this);
        afterBtn.setOnClickListener(this);
    }

    private void initData() {
        // With null info, the notes are blank, verTv keeps its layout text, and the update button
        // does nothing.
        if (info != null) {
            upContent.setText(info.updateContent);
            verTv.setText("v"+info.version);
        }else upContent.setText("");
    }

    @Override
    public void show() {
        super.show();
        // Gravity and animation are applied on the first show only.
        if (isFirstShow){
            setDialogPosition();
            isFirstShow = false;
        }
    }

    public void setDialogPosition() {
        ViewUtils.setWindowAnim(getWindow(),Gravity.CENTER,R.style.dialog_from_bottom_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.updateBtn:
                // The update button does not dismiss the dialog. When info is non-null, the
                // listener must be set, since it is called without a null check.
                if (info != null)
                    listen.onItemClick(info.appUrl);
                break;
            case R.id.afterBtn:
                dismiss();
                break;
        }
    }

    private onItemClickListen listen;
    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }
    public interface onItemClickListen {
        void onItemClick(String apkUrl);
    }
}
