/*
 * Binds RegesterActivity's eight view fields from a root view and clears them on unbind.
 * Construction must come before unbind, and unbind may run only once: a second call throws.
 * Several fields are named differently from their ids, such as ensureCode for ensure_code.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class RegesterActivity_ViewBinding implements Unbinder {
  private RegesterActivity target;

  @UiThread
  public RegesterActivity_ViewBinding(RegesterActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegesterActivity_ViewBinding(RegesterActivity target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Underscored ids map to camel-case fields. The quoted name is the field's, and it appears in
    // the error raised when the required view is missing or has another type.
    target.ensureCode = Utils.findRequiredViewAsType(source, R.id.ensure_code, "field 'ensureCode'", EditText.class);
    target.checkEt = Utils.findRequiredViewAsType(source, R.id.checkEt, "field 'checkEt'", EditText.class);
    target.checkIg = Utils.findRequiredViewAsType(source, R.id.checkIg, "field 'checkIg'", ImageView.class);
    target.tradeCode = Utils.findRequiredViewAsType(source, R.id.trade_code, "field 'tradeCode'", EditText.class);
    target.ensureTradeCode = Utils.findRequiredViewAsType(source, R.id.ensure_trade_code, "field 'ensureTradeCode'", EditText.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegesterActivity target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the activity stops holding its views.
    target.phoneEt = null;
    target.code = null;
    target.ensureCode = null;
    target.checkEt = null;
    target.checkIg = null;
    target.tradeCode = null;
    target.ensureTradeCode = null;
    target.commitTv = null;
  }
}
