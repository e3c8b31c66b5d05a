package oil.com.czh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.component.X5WebView;
import oil.com.czh.thirdwrap.oil.CustomNavigationJsObject;

/**
 * 网页：公告、协议、指南；isPay 为加油支付页
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.x5Webview)
    X5WebView x5webView;
    private CustomNavigationJsObject jsObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        TextView title = titleView.findViewById(R.id.title);
        title.setText(intent.getStringExtra("title"));
        // This listener replaces TitleView's own back handler, which would finish at once, so back
        // walks the page history first.
        titleView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //非支付页按宽视图适配屏幕
        if (intent.getBooleanExtra("isLarge", true)) {
            x5webView.getSettings().setUseWideViewPort(true);
            x5webView.getSettings().setLoadWithOverviewMode(true);
        }
        if (intent.getBooleanExtra("isPay", false)) {
            jsObject = new CustomNavigationJsObject(this);
            x5webView.addJavascriptInterface(jsObject, "czb");
        }
        // Replaces the plain WebViewClient that X5WebView installs in its constructor.
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true even when no app can take the intent keeps the WebView from
                // trying to load the scheme itself; the failure only shows a toast.
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        showToast("未安装相应的客户端");
                    }
                    return true;
                }
                if (jsObject != null && jsObject.getKey() != null) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(jsObject.getKey(), jsObject.getValue());
                    view.loadUrl(url, extraHeaders);
                    return true;
                }
                // Returning false lets the WebView load the url itself, without extra headers.
                return false;
            }
        });
        x5webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (x5webView.canGoBack()) {
            x5webView.goBack();
        } else {
            finish();
        }
    }
}
