/*
 * Generic two-button confirm dialog. The constructor fills the title and content and shows each
 * button only when its label is non-empty. A tap calls the registered success or cancel listener.
 * With no listener, the dialog dismisses itself; with one, it stays open unless the listener
 * dismisses it.
 */
package oil.com.czh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import oil.com.czh.R;

public class CommonDialog extends Dialog implements View.OnClickListener{
    private TextView del,ok;
    private TextView title,content;
    private View temp;
    private SuccessListener successListener;
    private CancleListener cancleListener;
    public CommonDialog(Context context, String titleStr, String contentStr, String cancl, String os) {
        super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        View view = View.inflate(getContext(), R.layout.dialog_common, null);
        setContentView(view);
        title = view.findViewById(R.id.tv);
        content = view.findViewById(R.id.tv2);
        del = view.findViewById(R.id.giveup);
        ok = view.findViewById(R.id.save);
        temp = view.findViewById(R.id.temp);
        title.setText(titleStr);
        content.setText(contentStr);
        // TextUtils.isEmpty treats null and "" alike. Hiding either button also hides the temp
        // view, so when only one label is given, e.g. cancl is null and os is "OK", just the ok
        // button and no temp view remain.
        if (TextUtils.isEmpty(cancl)) {
            del.setVisibility(View.GONE);
            temp.setVisibility(View.GONE);
        }else {
            del.setText(cancl);
        }

        if (TextUtils.isEmpty(os)) {
            ok.setVisibility(View.GONE);
            temp.setVisibility(View.GONE);
        }else {
            ok.setText(os);
        }

        del.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save:
                // A registered listener replaces the default dismiss rather than adding to it.
                if (successListener!=null) {
                    successListener.onuccess();
                }else {
                    dismiss();
                }
                break;
            case R.id.giveup:
                if (cancleListener!=null) {
                    cancleListener.cancle();
                }else {
                    dismiss();
                }
                break;
        }
    }
    public void setSuccessListener(SuccessListener listen){
        this.successListener = listen;
    }
    public void setCancleListener(CancleListener listen){
        this.cancleListener = listen;
    }
    public interface SuccessListener{
        void onuccess();
    }
    public interface CancleListener{
        void cancle();
    }
}
