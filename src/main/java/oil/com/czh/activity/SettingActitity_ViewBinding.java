/*
 * Binds SettingActitity's six view fields from a root view and sets them to null on unbind, which
 * may run only once.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;
import oil.com.czh.component.TitleView;

public class SettingActitity_ViewBinding implements Unbinder {
  private SettingActitity target;

  @UiThread
  public SettingActitity_ViewBinding(SettingActitity target) {
    // When no source is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActitity_ViewBinding(SettingActitity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted field name goes into that error.
    target.headIg = Utils.findRequiredViewAsType(source, R.id.headIg, "field 'headIg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.loginOut, "field 'loginOut'", TextView.class);
    target.avatarLin = Utils.findRequiredViewAsType(source, R.id.avatarLin, "field 'avatarLin'", LinearLayout.class);
    // The type check is against the project's TitleView class, whose btn_back child the activity
    // looks up later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActitity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.headIg = null;
    target.userName = null;
    target.phoneNum = null;
    target.loginOut = null;
    target.avatarLin = null;
    target.titleView = null;
  }
}
