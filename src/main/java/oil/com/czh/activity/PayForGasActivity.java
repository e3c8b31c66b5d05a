/*
 * Opens the payment page for a chosen station and pump in an embedded web view and routes
 * navigation out of it. initView reads the station, pump and channel from the launching intent.
 * setWebViewListener then builds the page address from these and the stored user's phone, loads
 * it, exposes a script object, and installs the progress and navigation handlers. The title bar
 * back button and the hardware back key both go through goBack, which steps back through web
 * history before closing the screen.
 */
package oil.com.czh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.component.X5WebView;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.User;
import oil.com.czh.thirdwrap.oil.CustomNavigationJsObject;

/**
 * 支付页面
 */
public class PayForGasActivity extends BaseActivity {

  private String gasId="";

  private String gunNo="";
  /**
   * Sent as the platformType query parameter and overwritten from the launching intent.
   */
  private String channel="98636197";//标识支付类型

  @BindView(R.id.progress) ProgressBar progressBar;
  @BindView(R.id.x5Webview) X5WebView x5webView;
  @BindView(R.id.titleView) TitleView titleView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_webview);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override protected void initView() {
    super.initView();
    ImageView imageView=(ImageView) titleView.findViewById(R.id.btn_back);
    Intent intent=getIntent();
    if (intent!=null){
      gasId=intent.getStringExtra("gasId");
      gunNo=intent.getStringExtra("gunNo");
      channel=intent.getStringExtra("channel");
    }
    setWebViewListener();
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        goBack();
      }
    });
  }

  private void setWebViewListener() {
    User user = (User) ShareDatasProvider.getInstance().getParam("user",null);
    String url="https://open.czb365.com/redirection/todo/?platformType="+ channel +"&platformCode="+user.phone+"&gasId="+gasId+"&gunNo="+gunNo;
    x5webView.loadUrl(url);
    final CustomNavigationJsObject customNavigationActivity = new CustomNavigationJsObject(this);
    // Page scripts reach the navigation object under the name czb; its key and value are read
    // later to add a request header.
    x5webView.addJavascriptInterface(customNavigationActivity,"czb");
    x5webView.setWebChromeClient(new WebChromeClient(){
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if(newProgress==100){
          progressBar.setVisibility(View.GONE);//加载完网页进度条消失
        }
        else{
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
      }
    });
    x5webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("url=", url);
        // Payment-app links cannot load in the web view, so they are handed to an installed app
        // through ACTION_VIEW, and the web view steps back off the redirect page.
        if (url.startsWith("weixin://")||url.contains("alipays://platformapi")){
          x5webView.goBack();
          try{
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
          }catch(Exception e){
            showToast("未安装相应的客户端");
          }
          return true;
        }
        // Returning true means the web view does not load the URL itself, so this reload is the
        // only one, and it carries the extra header once the script object has supplied a key.
        if(customNavigationActivity != null && customNavigationActivity.getKey() != null){
          Map<String, String> extraHeaders = new HashMap<>();
          extraHeaders.put(customNavigationActivity.getKey(), customNavigationActivity.getValue());
          view.loadUrl(url, extraHeaders);
        }else{
          view.loadUrl(url);
        }
        return true;
      }
    });
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode== KeyEvent.KEYCODE_BACK){
      goBack();
      return true;
    }else{
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * For example, after two links are followed inside the page, two back presses return to the
   * first page and a third closes the activity.
   */
  public void goBack() {
    if(x5webView.canGoBack()){
      x5webView.goBack();
    }else{
      finish();
    }
  }
}
