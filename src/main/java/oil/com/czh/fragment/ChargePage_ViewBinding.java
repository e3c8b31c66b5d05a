/*
 * Fills ChargePage's eight @BindView fields by finding each id in the inflated view and casting it
 * to the declared type; unbind clears the same eight fields.
 */
package oil.com.czh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class ChargePage_ViewBinding implements Unbinder {
  private ChargePage target;

  @UiThread
  public ChargePage_ViewBinding(ChargePage target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw with the field's name,
    // so a layout mismatch fails when ChargePage binds.
    target.kamIg = Utils.findRequiredViewAsType(source, R.id.kamIg, "field 'kamIg'", ImageView.class);
    target.onLineIg = Utils.findRequiredViewAsType(source, R.id.onLineIg, "field 'onLineIg'", ImageView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.cardNum, "field 'cardNum'", EditText.class);
    target.cardCode = Utils.findRequiredViewAsType(source, R.id.cardCode, "field 'cardCode'", EditText.class);
    target.kmLin = Utils.findRequiredViewAsType(source, R.id.kmLin, "field 'kmLin'", LinearLayout.class);
    target.priceGird = Utils.findRequiredViewAsType(source, R.id.priceGird, "field 'priceGird'", RecyclerView.class);
    target.onLineLin = Utils.findRequiredViewAsType(source, R.id.onLineLin, "field 'onLineLin'", LinearLayout.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePage target = this.target;
    // target is cleared before the fields, so a second unbind on this instance throws. ChargePage
    // avoids this by taking a new instance from each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields, such as from a late network callback, needs the
    // getView() check that ChargePage uses.
    target.kamIg = null;
    target.onLineIg = null;
    target.cardNum = null;
    target.cardCode = null;
    target.kmLin = null;
    target.priceGird = null;
    target.onLineLin = null;
    target.chargeTv = null;
  }
}
