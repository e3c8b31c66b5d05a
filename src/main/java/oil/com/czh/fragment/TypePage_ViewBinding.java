/*
 * Connects TypePage's five annotated view fields to views found by id in a source view, and sets
 * them back to null on unbind. Once unbind has run, the instance cannot be unbound again.
 */
package oil.com.czh.fragment;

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

public class TypePage_ViewBinding implements Unbinder {
  private TypePage target;

  /**
   * Each lookup throws when its id is missing or has the wrong view type, so the layout must
   * provide all five ids.
   */
  @UiThread
  public TypePage_ViewBinding(TypePage target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.priceLin, "field 'priceLin'", LinearLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", TextView.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.delBtn, "field 'delBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypePage target = this.target;
    // Throws on a second unbind, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.priceLin = null;
    target.payBtn = null;
    target.delBtn = null;
  }
}
