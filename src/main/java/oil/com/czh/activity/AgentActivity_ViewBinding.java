/*
 * Binds the agent screen's text views, withdraw row, list and title bar to the matching fields of
 * an AgentActivity, and clears those fields again in unbind. Both constructors share one lookup
 * path; the one-argument form searches the activity's whole window. Unbind must run once, after
 * binding, and only on the UI thread like the constructors.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;
import oil.com.czh.component.TitleView;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the given string, if the id is absent or the view
    // has another type, so a layout change fails at bind time.
    target.owerTv = Utils.findRequiredViewAsType(source, R.id.owerTv, "field 'owerTv'", TextView.class);
    target.buySumTv = Utils.findRequiredViewAsType(source, R.id.buySumTv, "field 'buySumTv'", TextView.class);
    target.tibsSumTv = Utils.findRequiredViewAsType(source, R.id.tibsSumTv, "field 'tibsSumTv'", TextView.class);
    target.percentageTv = Utils.findRequiredViewAsType(source, R.id.percentageTv, "field 'percentageTv'", TextView.class);
    target.getMoneyLin = Utils.findRequiredViewAsType(source, R.id.getMoneyLin, "field 'getMoneyLin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    // The reference is nulled on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.owerTv = null;
    target.buySumTv = null;
    target.tibsSumTv = null;
    target.percentageTv = null;
    target.getMoneyLin = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
