/*
 * Attaches the row widgets of OilListAdapter.ItemViewHolder and detaches them again. The
 * constructor stores the holder and then fills its eight widget fields. Each field is looked up by
 * id under the source view, using Utils.findRequiredViewAsType with the expected widget class. The
 * quoted field name is the text the library uses in its error message. unbind() reverses this, and
 * it can succeed only once per instance.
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

public class OilListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binder fills; it is set in the constructor and cleared to null by
   * unbind().
   */
  private OilListAdapter.ItemViewHolder target;

  @UiThread
  public OilListAdapter$ItemViewHolder_ViewBinding(OilListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.gasStationName = Utils.findRequiredViewAsType(source, R.id.gasStationName, "field 'gasStationName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.guideLin = Utils.findRequiredViewAsType(source, R.id.guideLin, "field 'guideLin'", LinearLayout.class);
    target.gassAddressTv = Utils.findRequiredViewAsType(source, R.id.gassAddressTv, "field 'gassAddressTv'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    target.tibsTv = Utils.findRequiredViewAsType(source, R.id.tibsTv, "field 'tibsTv'", TextView.class);
    target.orginalPrice = Utils.findRequiredViewAsType(source, R.id.orginalPrice, "field 'orginalPrice'", TextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.itemRl, "field 'itemRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind() has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the holder's fields, so it no longer
    // keeps the holder alive.
    this.target = null;

    // The fields cleared here are the same eight that the constructor filled, so the holder stops
    // referring to the row's views.
    target.gasStationName = null;
    target.distance = null;
    target.guideLin = null;
    target.gassAddressTv = null;
    target.discountPrice = null;
    target.tibsTv = null;
    target.orginalPrice = null;
    target.itemRl = null;
  }
}
