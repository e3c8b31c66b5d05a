/*
 * Connects the activity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as that root, so
 * the layout must already be set. Each lookup goes through Utils with the field's name, which is
 * used in the error if a required view is missing or has the wrong class. unbind nulls the stored
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class AddOilDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddOilDetailActivity target;

  @UiThread
  public AddOilDetailActivity_ViewBinding(AddOilDetailActivity target) {
    // Binds against the whole window, so setContentView must come first, as in the activity's
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilDetailActivity_ViewBinding(AddOilDetailActivity target, View source) {
    this.target = target;

    // Each required view is looked up by id and checked against the field's declared class.
    target.gasStationName = Utils.findRequiredViewAsType(source, R.id.gasStationName, "field 'gasStationName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.guideLin = Utils.findRequiredViewAsType(source, R.id.guideLin, "field 'guideLin'", LinearLayout.class);
    target.gasRl = Utils.findRequiredViewAsType(source, R.id.gasRl, "field 'gasRl'", RelativeLayout.class);
    target.gassAddressTv = Utils.findRequiredViewAsType(source, R.id.gassAddressTv, "field 'gassAddressTv'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discountPrice, "field 'discountPrice'", TextView.class);
    target.tibsTv = Utils.findRequiredViewAsType(source, R.id.tibsTv, "field 'tibsTv'", TextView.class);
    target.orginalPrice = Utils.findRequiredViewAsType(source, R.id.orginalPrice, "field 'orginalPrice'", TextView.class);
    target.gasTv = Utils.findRequiredViewAsType(source, R.id.gasTv, "field 'gasTv'", TextView.class);
    // The divider lines are plain View fields, so they are looked up without a class check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.gasLin = Utils.findRequiredViewAsType(source, R.id.gasLin, "field 'gasLin'", LinearLayout.class);
    target.dieselTv = Utils.findRequiredViewAsType(source, R.id.dieselTv, "field 'dieselTv'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.dieselLin = Utils.findRequiredViewAsType(source, R.id.dieselLin, "field 'dieselLin'", LinearLayout.class);
    target.naturalTv = Utils.findRequiredViewAsType(source, R.id.naturalTv, "field 'naturalTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.noTv, "field 'noTv'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.naturalLin = Utils.findRequiredViewAsType(source, R.id.naturalLin, "field 'naturalLin'", LinearLayout.class);
    target.gasCover = Utils.findRequiredViewAsType(source, R.id.gasCover, "field 'gasCover'", ImageView.class);
    target.tabLin = Utils.findRequiredViewAsType(source, R.id.tabLin, "field 'tabLin'", LinearLayout.class);
    target.gasNumRy = Utils.findRequiredViewAsType(source, R.id.gasNumRy, "field 'gasNumRy'", RecyclerView.class);
    target.gasGunRy = Utils.findRequiredViewAsType(source, R.id.gasGunRy, "field 'gasGunRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOilDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call fails at the check
    // above.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.gasStationName = null;
    target.distance = null;
    target.guideLin = null;
    target.gasRl = null;
    target.gassAddressTv = null;
    target.discountPrice = null;
    target.tibsTv = null;
    target.orginalPrice = null;
    target.gasTv = null;
    target.line1 = null;
    target.gasLin = null;
    target.dieselTv = null;
    target.line2 = null;
    target.dieselLin = null;
    target.naturalTv = null;
    target.noTv = null;
    target.line3 = null;
    target.naturalLin = null;
    target.gasCover = null;
    target.tabLin = null;
    target.gasNumRy = null;
    target.gasGunRy = null;
  }
}
