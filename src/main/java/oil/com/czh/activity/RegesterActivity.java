/*
 * Shows a registration form with phone, code, check and trade-code inputs beside an image produced
 * by CodeUtils. onCreate binds the views. initView then draws the first image and registers click
 * handling, and tapping the image draws a new one.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.utils.CodeUtils;

public class RegesterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.ensure_code)
    EditText ensureCode;
    @BindView(R.id.checkEt)
    EditText checkEt;
    @BindView(R.id.checkIg)
    ImageView checkIg;
    @BindView(R.id.trade_code)
    EditText tradeCode;
    @BindView(R.id.ensure_trade_code)
    EditText ensureTradeCode;
    @BindView(R.id.commitTv)
    TextView commitTv;

    /**
     * The activity itself, held as the Context that loadCheckImage passes to Glide.
     */
    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the fields are already
        // filled when the base class's creation work runs.
        setContentView(R.layout.activity_regester);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        loadCheckImage();
        commitTv.setOnClickListener(this);
        checkIg.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id; only checkIg has an action, which redraws the image.
        switch (view.getId()) {
            case R.id.checkIg:
                loadCheckImage();
                break;
            default:
                break;
        }
    }

    private void loadCheckImage() {
        //生成验证码图片
        Bitmap image = CodeUtils.getInstance().createBitmap();
        // Glide takes the Bitmap object directly and shows it in checkIg, replacing the previous
        // image.
        Glide.with(mContext).load(image).into(checkIg);
    }
}
