/*
 * Attaches the single text widget of SelectGasNoAdapter.ItemViewHolder by id, checking that it is
 * a TextView. It also detaches that widget on unbind(), which works only once.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class SelectGasNoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SelectGasNoAdapter.ItemViewHolder target;

  @UiThread
  public SelectGasNoAdapter$ItemViewHolder_ViewBinding(SelectGasNoAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGasNoAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
  }
}
