/*
 * Binds the progress bar, web view and title bar of the payment screen into its activity fields
 * and clears them on unbind. The one-argument constructor searches the activity's decor view, and
 * the other searches a given root. A second unbind throws because the target is already null.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;
import oil.com.czh.component.TitleView;
import oil.com.czh.component.X5WebView;

public class PayForGasActivity_ViewBinding implements Unbinder {
  private PayForGasActivity target;

  @UiThread
  public PayForGasActivity_ViewBinding(PayForGasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForGasActivity_ViewBinding(PayForGasActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    // The view must be the app's X5WebView type; any other type under this id makes the lookup
    // fail.
    target.x5webView = Utils.findRequiredViewAsType(source, R.id.x5Webview, "field 'x5webView'", X5WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForGasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.x5webView = null;
    target.titleView = null;
  }
}
