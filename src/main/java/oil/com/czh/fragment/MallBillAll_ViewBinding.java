/*
 * Binds the LRecyclerView with id recyclerView from a view of MallBillAll into that fragment's
 * field, and clears the field again on unbind.
 */
package oil.com.czh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class MallBillAll_ViewBinding implements Unbinder {
  private MallBillAll target;

  @UiThread
  public MallBillAll_ViewBinding(MallBillAll target, View source) {
    this.target = target;

    // Butter Knife throws here if the layout lacks this id or the view is not an LRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallBillAll target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
