/*
 * ButterKnife binding for the About screen: the constructor finds both TextViews by id in the
 * decor view, or in a given source view, and writes them into the activity's package-private
 * fields. unbind clears those fields and its target.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.isNewVerTv = Utils.findRequiredViewAsType(source, R.id.isNewVerTv, "field 'isNewVerTv'", TextView.class);
    target.verTv = Utils.findRequiredViewAsType(source, R.id.verTv, "field 'verTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isNewVerTv = null;
    target.verTv = null;
  }
}
