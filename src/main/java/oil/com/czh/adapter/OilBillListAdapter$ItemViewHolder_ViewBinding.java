/*
 * Wires the five TextView fields of an OilBillListAdapter ItemViewHolder to views found by id in
 * the row view, and later nulls them all on unbind. Unbind is valid only once, after construction.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class OilBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OilBillListAdapter.ItemViewHolder target;

  @UiThread
  public OilBillListAdapter$ItemViewHolder_ViewBinding(OilBillListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from the row view.
    target.gasName = Utils.findRequiredViewAsType(source, R.id.gasName, "field 'gasName'", TextView.class);
    target.billPrice = Utils.findRequiredViewAsType(source, R.id.billPrice, "field 'billPrice'", TextView.class);
    target.billTime = Utils.findRequiredViewAsType(source, R.id.billTime, "field 'billTime'", TextView.class);
    target.discountP = Utils.findRequiredViewAsType(source, R.id.discountP, "field 'discountP'", TextView.class);
    target.orginalP = Utils.findRequiredViewAsType(source, R.id.orginalP, "field 'orginalP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilBillListAdapter.ItemViewHolder target = this.target;
    // A second unbind call is rejected because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gasName = null;
    target.billPrice = null;
    target.billTime = null;
    target.discountP = null;
    target.orginalP = null;
  }
}
