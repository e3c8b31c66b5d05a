/*
 * Connects FlowCashActivity's recyclerView field to the view with that id, and sets it back to
 * null on unbind. The lookup happens in the constructor. unbind works once, and a second call
 * throws.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class FlowCashActivity_ViewBinding implements Unbinder {
  private FlowCashActivity target;

  @UiThread
  public FlowCashActivity_ViewBinding(FlowCashActivity target) {
    // Searches from the window's decor view, so the whole content of the activity is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowCashActivity_ViewBinding(FlowCashActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view is not an LRecyclerView, so a wrong layout fails
    // while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
