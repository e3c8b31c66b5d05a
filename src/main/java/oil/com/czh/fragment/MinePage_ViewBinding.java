/*
 * Copies the views with the listed ids from a MinePage's layout into its @BindView fields, and
 * unbind sets each of them back to null. Those fields are package-private in MinePage so this
 * class, in the same package, can write them directly. MinePage creates one of these per
 * ButterKnife.bind call and keeps the returned Unbinder.
 */
package oil.com.czh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class MinePage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MinePage target;

  /**
   * Runs on the UI thread because it reads the view tree. Every lookup uses
   * findRequiredViewAsType, which throws if the layout lacks an id or the view has another type,
   * so page_mine2 must contain all of these ids.
   */
  @UiThread
  public MinePage_ViewBinding(MinePage target, View source) {
    this.target = target;

    // The string argument names the field only for ButterKnife's error message when this lookup
    // fails.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.hCoinTv = Utils.findRequiredViewAsType(source, R.id.hCoinTv, "field 'hCoinTv'", TextView.class);
    target.hCoinCountLin = Utils.findRequiredViewAsType(source, R.id.hCoinCountLin, "field 'hCoinCountLin'", LinearLayout.class);
    target.oCoinTv = Utils.findRequiredViewAsType(source, R.id.oCoinTv, "field 'oCoinTv'", TextView.class);
    target.oCoinCountLin = Utils.findRequiredViewAsType(source, R.id.oCoinCountLin, "field 'oCoinCountLin'", LinearLayout.class);
    target.priceLin = Utils.findRequiredViewAsType(source, R.id.priceLin, "field 'priceLin'", LinearLayout.class);
    target.flowLin = Utils.findRequiredViewAsType(source, R.id.flowLin, "field 'flowLin'", LinearLayout.class);
    target.oilOrderLin = Utils.findRequiredViewAsType(source, R.id.oilOrderLin, "field 'oilOrderLin'", LinearLayout.class);
    target.malllOrderLin = Utils.findRequiredViewAsType(source, R.id.malllOrderLin, "field 'malllOrderLin'", LinearLayout.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.addressLin, "field 'addressLin'", LinearLayout.class);
    target.newerLin = Utils.findRequiredViewAsType(source, R.id.newerLin, "field 'newerLin'", LinearLayout.class);
    target.customerLin = Utils.findRequiredViewAsType(source, R.id.customerLin, "field 'customerLin'", LinearLayout.class);
    target.agentLin = Utils.findRequiredViewAsType(source, R.id.agentLin, "field 'agentLin'", LinearLayout.class);
    target.aboutLin = Utils.findRequiredViewAsType(source, R.id.aboutLin, "field 'aboutLin'", LinearLayout.class);
    target.setCodeLin = Utils.findRequiredViewAsType(source, R.id.setCodeLin, "field 'setCodeLin'", LinearLayout.class);
    target.downLin = Utils.findRequiredViewAsType(source, R.id.downLin, "field 'downLin'", LinearLayout.class);
    target.payMethodLin = Utils.findRequiredViewAsType(source, R.id.payMethodLin, "field 'payMethodLin'", LinearLayout.class);
    target.newsLin = Utils.findRequiredViewAsType(source, R.id.newsLin, "field 'newsLin'", LinearLayout.class);
    target.vipLin = Utils.findRequiredViewAsType(source, R.id.vipLin, "field 'vipLin'", LinearLayout.class);
    target.payMethodLin2 = Utils.findRequiredViewAsType(source, R.id.payMethodLin2, "field 'payMethodLin2'", LinearLayout.class);
    target.setCodeLin2 = Utils.findRequiredViewAsType(source, R.id.setCodeLin2, "field 'setCodeLin2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePage target = this.target;
    // A second call on the same binding fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer holds the fragment even though it
    // finishes the assignments below through the local copy.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.phone = null;
    target.setting = null;
    target.hCoinTv = null;
    target.hCoinCountLin = null;
    target.oCoinTv = null;
    target.oCoinCountLin = null;
    target.priceLin = null;
    target.flowLin = null;
    target.oilOrderLin = null;
    target.malllOrderLin = null;
    target.addressLin = null;
    target.newerLin = null;
    target.customerLin = null;
    target.agentLin = null;
    target.aboutLin = null;
    target.setCodeLin = null;
    target.downLin = null;
    target.payMethodLin = null;
    target.newsLin = null;
    target.vipLin = null;
    target.payMethodLin2 = null;
    target.setCodeLin2 = null;
  }
}
