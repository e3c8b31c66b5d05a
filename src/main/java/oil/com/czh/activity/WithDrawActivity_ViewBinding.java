/*
 * Binds WithDrawActivity's four views (residualTv, limitTv, amountEt and commitTv) from a root
 * view into its fields and nulls them on unbind. Without a root, the window's decor view is
 * searched, so the layout must already be set.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
    this.target = target;

    target.residualTv = Utils.findRequiredViewAsType(source, R.id.residualTv, "field 'residualTv'", TextView.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    // amountEt is the only EditText here; the other three are bound as TextView, and a view of
    // another class at any of these ids throws.
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amountEt, "field 'amountEt'", EditText.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.residualTv = null;
    target.limitTv = null;
    target.amountEt = null;
    target.commitTv = null;
  }
}
