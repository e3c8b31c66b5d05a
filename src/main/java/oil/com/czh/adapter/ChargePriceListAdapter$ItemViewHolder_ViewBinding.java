/*
 * Looks up each view of a ChargePriceListAdapter row holder by its id in the given source view and
 * stores it in the holder's matching field, then clears those fields again on unbind. Binding
 * happens once, in the constructor. Unbind may be called only once, and afterwards every view
 * field of the holder is null.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class ChargePriceListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in the constructor; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private ChargePriceListAdapter.ItemViewHolder target;

  @UiThread
  public ChargePriceListAdapter$ItemViewHolder_ViewBinding(ChargePriceListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.giftPrice = Utils.findRequiredViewAsType(source, R.id.giftPrice, "field 'giftPrice'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.giftLin = Utils.findRequiredViewAsType(source, R.id.giftLin, "field 'giftLin'", LinearLayout.class);
    target.salePrice = Utils.findRequiredViewAsType(source, R.id.salePrice, "field 'salePrice'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePriceListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftPrice = null;
    target.unitTv = null;
    target.giftLin = null;
    target.salePrice = null;
    target.itemPrice = null;
  }
}
