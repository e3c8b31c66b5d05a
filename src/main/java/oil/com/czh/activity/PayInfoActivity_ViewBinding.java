/*
 * Wires the pay-info screen's view fields to views in a layout, then clears them again.
 * Construction looks up each view by resource id under a root view, casts it to the field's type
 * and assigns it straight into the activity's fields. unbind later sets those same fields to null.
 * Construction must come first, and unbind may run only once: a second call throws. The bound
 * views include a TitleView, three RelativeLayout rows each paired with a TextView and a plain
 * View, several EditText and ImageView inputs, three LinearLayout panels, an LRecyclerView and a
 * submit TextView.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;
import oil.com.czh.component.TitleView;

public class PayInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private PayInfoActivity target;

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target) {
    // The one-argument form searches from the activity window's decor view, so every id is looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view is not of the given
    // class, the library throws and puts the quoted field name in the error message. The first
    // failing line therefore stops binding for every field after it.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.zhifubaoTv = Utils.findRequiredViewAsType(source, R.id.zhifubaoTv, "field 'zhifubaoTv'", TextView.class);
    // line1, line2 and line3 use findRequiredView with no class argument, so they stay typed as
    // plain View and no cast is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.zhiFuBaoRl = Utils.findRequiredViewAsType(source, R.id.zhiFuBaoRl, "field 'zhiFuBaoRl'", RelativeLayout.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.wechatTv, "field 'wechatTv'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.wechatRl = Utils.findRequiredViewAsType(source, R.id.wechatRl, "field 'wechatRl'", RelativeLayout.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bankTv, "field 'bankTv'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.bankRl = Utils.findRequiredViewAsType(source, R.id.bankRl, "field 'bankRl'", RelativeLayout.class);
    target.tabLin = Utils.findRequiredViewAsType(source, R.id.tabLin, "field 'tabLin'", LinearLayout.class);
    target.zhifubaoName = Utils.findRequiredViewAsType(source, R.id.zhifubaoName, "field 'zhifubaoName'", EditText.class);
    target.zhifubaoNum = Utils.findRequiredViewAsType(source, R.id.zhifubaoNum, "field 'zhifubaoNum'", EditText.class);
    target.zhifubaoCode = Utils.findRequiredViewAsType(source, R.id.zhifubaoCode, "field 'zhifubaoCode'", EditText.class);
    target.addSacnCode = Utils.findRequiredViewAsType(source, R.id.addSacnCode, "field 'addSacnCode'", ImageView.class);
    target.zhifubaoLin = Utils.findRequiredViewAsType(source, R.id.zhifubaoLin, "field 'zhifubaoLin'", LinearLayout.class);
    target.zhifubaoNameW = Utils.findRequiredViewAsType(source, R.id.zhifubaoNameW, "field 'zhifubaoNameW'", EditText.class);
    target.zhifubaoNumW = Utils.findRequiredViewAsType(source, R.id.zhifubaoNumW, "field 'zhifubaoNumW'", EditText.class);
    target.zhifubaoCodeW = Utils.findRequiredViewAsType(source, R.id.zhifubaoCodeW, "field 'zhifubaoCodeW'", EditText.class);
    target.addSacnCodeW = Utils.findRequiredViewAsType(source, R.id.addSacnCodeW, "field 'addSacnCodeW'", ImageView.class);
    target.wechatLin = Utils.findRequiredViewAsType(source, R.id.wechatLin, "field 'wechatLin'", LinearLayout.class);
    // The type check is against the third-party LRecyclerView class, so the layout must declare
    // that widget for this lookup to pass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.bankLin = Utils.findRequiredViewAsType(source, R.id.bankLin, "field 'bankLin'", LinearLayout.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoActivity target = this.target;
    // Guard against a double unbind: the first call nulls this.target, so a second call finds null
    // here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding object no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling every bound field drops the activity's references to its view tree; code that reads
    // these fields after unbind gets null.
    target.titleView = null;
    target.zhifubaoTv = null;
    target.line1 = null;
    target.zhiFuBaoRl = null;
    target.wechatTv = null;
    target.line2 = null;
    target.wechatRl = null;
    target.bankTv = null;
    target.line3 = null;
    target.bankRl = null;
    target.tabLin = null;
    target.zhifubaoName = null;
    target.zhifubaoNum = null;
    target.zhifubaoCode = null;
    target.addSacnCode = null;
    target.zhifubaoLin = null;
    target.zhifubaoNameW = null;
    target.zhifubaoNumW = null;
    target.zhifubaoCodeW = null;
    target.addSacnCodeW = null;
    target.wechatLin = null;
    target.recyclerView = null;
    target.bankLin = null;
    target.commitTv = null;
  }
}
