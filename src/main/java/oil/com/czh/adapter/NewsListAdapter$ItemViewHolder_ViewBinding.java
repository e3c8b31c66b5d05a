/*
 * Wires an ItemViewHolder's two TextView fields to views found by id inside the given row view,
 * and nulls them again on unbind. The constructor must run first, and unbind may run only once per
 * instance.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class NewsListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ItemViewHolder target;

  @UiThread
  public NewsListAdapter$ItemViewHolder_ViewBinding(NewsListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.lookTv = Utils.findRequiredViewAsType(source, R.id.lookTv, "field 'lookTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.lookTv = null;
  }
}
