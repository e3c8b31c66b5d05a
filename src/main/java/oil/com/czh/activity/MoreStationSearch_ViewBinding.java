/*
 * Binds the twelve @BindView fields of MoreStationSearch to views by id, and clears them again on
 * unbind. The constructor looks each id up under a source view, the window's decor view by
 * default, and checks its type; findRequiredViewAsType throws if an id is missing or has the wrong
 * type. The ids and field names are the same ones bound for MoreStationSearch2. unbind sets every
 * field back to null and drops the target, so a second call throws.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

import oil.com.czh.R;
import oil.com.czh.component.TitleView;

public class MoreStationSearch_ViewBinding implements Unbinder {
  private MoreStationSearch target;

  @UiThread
  public MoreStationSearch_ViewBinding(MoreStationSearch target) {
    // Uses the whole window as the search root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreStationSearch_ViewBinding(MoreStationSearch target, View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.serachEt = Utils.findRequiredViewAsType(source, R.id.serachEt, "field 'serachEt'", AutoCompleteTextView.class);
    target.searchLin = Utils.findRequiredViewAsType(source, R.id.searchLin, "field 'searchLin'", LinearLayout.class);
    target.nowLocation = Utils.findRequiredViewAsType(source, R.id.nowLocation, "field 'nowLocation'", TextView.class);
    target.topRl = Utils.findRequiredViewAsType(source, R.id.topRl, "field 'topRl'", RelativeLayout.class);
    target.chooseFlowLyaout = Utils.findRequiredViewAsType(source, R.id.chooseFlowLyaout, "field 'chooseFlowLyaout'", TagFlowLayout.class);
    target.nearLin = Utils.findRequiredViewAsType(source, R.id.nearLin, "field 'nearLin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.searchIg = Utils.findRequiredViewAsType(source, R.id.searchIg, "field 'searchIg'", ImageView.class);
    target.recycleLocation = Utils.findRequiredViewAsType(source, R.id.recycleLocation, "field 'recycleLocation'", LinearLayout.class);
    target.delWord = Utils.findRequiredViewAsType(source, R.id.delWord, "field 'delWord'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreStationSearch target = this.target;
    // The null target marks bindings that were already cleared, so calling unbind twice fails at
    // once instead of clearing again silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.serachEt = null;
    target.searchLin = null;
    target.nowLocation = null;
    target.topRl = null;
    target.chooseFlowLyaout = null;
    target.nearLin = null;
    target.recyclerView = null;
    target.tips = null;
    target.searchIg = null;
    target.recycleLocation = null;
    target.delWord = null;
  }
}
