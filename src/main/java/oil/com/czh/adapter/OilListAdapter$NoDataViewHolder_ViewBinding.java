/*
 * Attaches the widgets of OilListAdapter.NoDataViewHolder, which are the placeholder row's text
 * views, containers and two divider views. The constructor stores the holder and assigns each
 * field by looking it up by id under the source view. unbind() clears the stored holder and then
 * nulls every field it assigned, and a repeated call throws.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class OilListAdapter$NoDataViewHolder_ViewBinding implements Unbinder {
  private OilListAdapter.NoDataViewHolder target;

  @UiThread
  public OilListAdapter$NoDataViewHolder_ViewBinding(OilListAdapter.NoDataViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup checks the found view against the given class, and the quoted field name
    // is used in the library's error message.
    target.noGasNum = Utils.findRequiredViewAsType(source, R.id.noGasNum, "field 'noGasNum'", TextView.class);
    target.noDefaultTv = Utils.findRequiredViewAsType(source, R.id.noDefaultTv, "field 'noDefaultTv'", TextView.class);
    // noline1 and noline2 use the untyped findRequiredView because these fields are plain View
    // references, so no class check is needed.
    target.noline1 = Utils.findRequiredView(source, R.id.noline1, "field 'noline1'");
    target.noDefaultLin = Utils.findRequiredViewAsType(source, R.id.noDefaultLin, "field 'noDefaultLin'", LinearLayout.class);
    target.noOtherTv = Utils.findRequiredViewAsType(source, R.id.noOtherTv, "field 'noOtherTv'", TextView.class);
    target.noline2 = Utils.findRequiredView(source, R.id.noline2, "field 'noline2'");
    target.noOtherLin = Utils.findRequiredViewAsType(source, R.id.noOtherLin, "field 'noOtherLin'", LinearLayout.class);
    target.noFilterTv = Utils.findRequiredViewAsType(source, R.id.noFilterTv, "field 'noFilterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilListAdapter.NoDataViewHolder target = this.target;
    // Once the target has been cleared, a second unbind() throws IllegalStateException, so each
    // binder releases its holder only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so no view outlives the binding
    // through the holder.
    target.noGasNum = null;
    target.noDefaultTv = null;
    target.noline1 = null;
    target.noDefaultLin = null;
    target.noOtherTv = null;
    target.noline2 = null;
    target.noOtherLin = null;
    target.noFilterTv = null;
  }
}
