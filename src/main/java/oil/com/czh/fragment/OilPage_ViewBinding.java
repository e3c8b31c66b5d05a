/*
 * Connects OilPage's annotated view fields to views found by id inside a source view, and clears
 * them again on unbind. The constructor fills seven fields; unbind sets the same seven to null and
 * can succeed only once per instance.
 */
package oil.com.czh.fragment;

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

public class OilPage_ViewBinding implements Unbinder {
  private OilPage target;

  /**
   * findRequiredViewAsType throws when an id is missing or has another view type, so the source
   * must contain all seven ids with matching classes.
   */
  @UiThread
  public OilPage_ViewBinding(OilPage target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.defaultTab = Utils.findRequiredViewAsType(source, R.id.defaultTab, "field 'defaultTab'", TabViewTop.class);
    target.otherTab = Utils.findRequiredViewAsType(source, R.id.otherTab, "field 'otherTab'", TabViewTop.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.gasNumTv = Utils.findRequiredViewAsType(source, R.id.gasNumTv, "field 'gasNumTv'", TextView.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.headerRl, "field 'headerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilPage target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.defaultTab = null;
    target.otherTab = null;
    target.topRl = null;
    target.gasNumTv = null;
    target.filterTv = null;
    target.headerRl = null;
  }
}
