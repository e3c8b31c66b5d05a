/*
 * Finds the title, time and price TextViews of a FlowListAdapter row by id in the source view and
 * stores them in the holder; unbind sets them back to null.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class FlowListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run.
   */
  private FlowListAdapter.ItemViewHolder target;

  @UiThread
  public FlowListAdapter$ItemViewHolder_ViewBinding(FlowListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowListAdapter.ItemViewHolder target = this.target;
    // Unbind can be used only once: a second call sees target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.price = null;
  }
}
