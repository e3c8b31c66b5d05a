/*
 * Shows a full-screen splash image that fades in over two seconds. It then opens MainActivity2
 * when both a token and a user are stored, otherwise LoginActivity, and closes itself. The delayed
 * jump is posted on a Handler that onDestroy clears.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.Token;
import oil.com.czh.entity.User;
import oil.com.czh.thirdwrap.glide.GlideApp;

public class SplashActivity extends BaseActivity {

    private Context mContext = this;
    /**
     * Created during construction on the main thread, so the runnables it posts run there.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

        View splashView = findViewById(R.id.splashLin);
        ImageView splashIg = findViewById(R.id.splashIg);
        GlideApp.with(this).load(R.drawable.splash).placeholder(R.mipmap.default_img).into(splashIg);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Alpha goes from 0 to 1 over 2000 ms, matching the 2000 ms delay below, so navigation
        // happens about when the fade ends.
        alphaAnimation.setDuration(2000);
        splashView.startAnimation(alphaAnimation);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                Token token = (Token) ShareDatasProvider.getInstance().getParam("token", null);
                User user = (User) ShareDatasProvider.getInstance().getParam("user", null);
                // Both stored values must be non-null; if either is missing, the next screen is
                // login.
                if (token != null && user != null) {
                    intent.setClass(mContext, MainActivity2.class);
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                }
                startActivity(intent);
                // finish removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the delayed jump from starting another screen after
        // this one is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
