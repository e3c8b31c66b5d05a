/*
 * Binds the bank row holder's five view fields to the views with matching ids in the row, and
 * clears them on unbind. Each lookup is required and throws, naming the field, when the id is
 * missing or the view has a different type.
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

public class BankDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BankDetailAdapter.ItemViewHolder target;

  @UiThread
  public BankDetailAdapter$ItemViewHolder_ViewBinding(
      BankDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankCustomer = Utils.findRequiredViewAsType(source, R.id.bankCustomer, "field 'bankCustomer'", TextView.class);
    target.bankNum = Utils.findRequiredViewAsType(source, R.id.bankNum, "field 'bankNum'", TextView.class);
    target.delLin = Utils.findRequiredViewAsType(source, R.id.delLin, "field 'delLin'", LinearLayout.class);
    target.editlLin = Utils.findRequiredViewAsType(source, R.id.editlLin, "field 'editlLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes unbind a one-time call: a second call throws
    // IllegalStateException.
    BankDetailAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankName = null;
    target.bankCustomer = null;
    target.bankNum = null;
    target.delLin = null;
    target.editlLin = null;
  }
}
