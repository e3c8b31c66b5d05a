/*
 * Binds the views of the oil station list screen into the activity's fields, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * looks each field up by id under the given view. unbind may run only once, because a second call
 * finds the target already cleared and throws.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;
import oil.com.czh.component.TabViewTop;
import oil.com.czh.component.TitleView;

public class OilActivity_ViewBinding implements Unbinder {
  private OilActivity target;

  @UiThread
  public OilActivity_ViewBinding(OilActivity target) {
    // Uses the whole window as the search root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilActivity_ViewBinding(OilActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.defaultTab = Utils.findRequiredViewAsType(source, R.id.defaultTab, "field 'defaultTab'", TabViewTop.class);
    // middle is kept as a plain View, so its type is not checked.
    target.middle = Utils.findRequiredView(source, R.id.middle, "field 'middle'");
    target.otherTab = Utils.findRequiredViewAsType(source, R.id.otherTab, "field 'otherTab'", TabViewTop.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.gasNumTv = Utils.findRequiredViewAsType(source, R.id.gasNumTv, "field 'gasNumTv'", TextView.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.headerRl, "field 'headerRl'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilActivity target = this.target;
    // Guards against a second unbind: the target is nulled below, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.defaultTab = null;
    target.middle = null;
    target.otherTab = null;
    target.topRl = null;
    target.gasNumTv = null;
    target.filterTv = null;
    target.headerRl = null;
    target.titleView = null;
  }
}
