/*
 * Binds the agent detail row holder's six view fields to the views with matching ids inside the
 * row view, and sets them back to null on unbind. Every id must exist in the row with the listed
 * type, or the lookup throws an error that names the field.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class AgentDetailListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AgentDetailListAdapter.ItemViewHolder target;

  @UiThread
  public AgentDetailListAdapter$ItemViewHolder_ViewBinding(
      AgentDetailListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.customer = Utils.findRequiredViewAsType(source, R.id.customer, "field 'customer'", TextView.class);
    target.mainLin = Utils.findRequiredViewAsType(source, R.id.mainLin, "field 'mainLin'", LinearLayout.class);
    target.referrer = Utils.findRequiredViewAsType(source, R.id.referrer, "field 'referrer'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is read and cleared before the fields are reset, so a second call
    // throws IllegalStateException instead of running again.
    AgentDetailListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.customer = null;
    target.mainLin = null;
    target.referrer = null;
    target.discount = null;
  }
}
