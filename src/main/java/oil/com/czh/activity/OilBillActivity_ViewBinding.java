/*
 * Binds the single list view of the fuel bill screen into its activity field and clears it on
 * unbind, which throws if called twice.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class OilBillActivity_ViewBinding implements Unbinder {
  private OilBillActivity target;

  @UiThread
  public OilBillActivity_ViewBinding(OilBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilBillActivity_ViewBinding(OilBillActivity target, View source) {
    this.target = target;

    // Looks the list up by id under the given root and fails, quoting the field name, if it is
    // absent or not an LRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
