/*
 * Copies the recyclerView and web_view children of a MallPage's view into its fields, and unbind
 * sets them back to null. The binding can be cleared only once, since target is already null on a
 * second call.
 */
package oil.com.czh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class MallPage_ViewBinding implements Unbinder {
  private MallPage target;

  @UiThread
  public MallPage_ViewBinding(MallPage target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if source has no view with this id or it is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.web_view = null;
  }
}
