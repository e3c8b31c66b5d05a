/*
 * Looks up eight views of a MallFreeActivity layout by id, stores them in the activity's fields,
 * and clears them again on unbind. Each lookup is required: a missing id or a view of the wrong
 * class throws, and the quoted field description names the field in the message.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;
import oil.com.czh.component.BannerView2;

public class MallFreeActivity_ViewBinding implements Unbinder {
  private MallFreeActivity target;

  @UiThread
  public MallFreeActivity_ViewBinding(MallFreeActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view or no ids will be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallFreeActivity_ViewBinding(MallFreeActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", BannerView2.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.addressLin = Utils.findRequiredViewAsType(source, R.id.addressLin, "field 'addressLin'", LinearLayout.class);
    target.imgsLin = Utils.findRequiredViewAsType(source, R.id.imgsLin, "field 'imgsLin'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.buyTv = Utils.findRequiredViewAsType(source, R.id.buyTv, "field 'buyTv'", TextView.class);
    target.orginalPrice = Utils.findRequiredViewAsType(source, R.id.orginalPrice, "field 'orginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFreeActivity target = this.target;
    // Clearing target below makes a second unbind call fail here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.price = null;
    target.goodsName = null;
    target.addressLin = null;
    target.imgsLin = null;
    target.timeTv = null;
    target.buyTv = null;
    target.orginalPrice = null;
  }
}
