/*
 * Looks up the login screen's views in a root view, stores them in LoginActivity's fields, and
 * nulls them all on unbind so the activity no longer holds its views. The one-argument constructor
 * roots the search at the window's decor view, so it must run after setContentView. Lookups run in
 * field order, and the first missing id or wrong view class throws, leaving the later fields
 * unset.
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

import oil.com.czh.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The class argument sets the cast. phoneTv, codeTv, smsPhoneTv, smsTv and smsCodeTv come back
    // as EditText, while forgetTv, registerTv, loginTv, ruleTv, loginType and getSms come back as
    // TextView.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.codeTv, "field 'codeTv'", EditText.class);
    target.forgetTv = Utils.findRequiredViewAsType(source, R.id.forgetTv, "field 'forgetTv'", TextView.class);
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
    target.checkIg = Utils.findRequiredViewAsType(source, R.id.checkIg, "field 'checkIg'", ImageView.class);
    target.ruleIg = Utils.findRequiredViewAsType(source, R.id.ruleIg, "field 'ruleIg'", ImageView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    target.loginType = Utils.findRequiredViewAsType(source, R.id.loginType, "field 'loginType'", TextView.class);
    target.smsPhoneTv = Utils.findRequiredViewAsType(source, R.id.smsPhoneTv, "field 'smsPhoneTv'", EditText.class);
    target.getSms = Utils.findRequiredViewAsType(source, R.id.getSms, "field 'getSms'", TextView.class);
    target.smsTv = Utils.findRequiredViewAsType(source, R.id.smsTv, "field 'smsTv'", EditText.class);
    target.smsCodeTv = Utils.findRequiredViewAsType(source, R.id.smsCodeTv, "field 'smsCodeTv'", EditText.class);
    // The remaining eight lookups bind containers rather than single widgets: the Lin ids as
    // LinearLayout and the Rl ids as RelativeLayout. The view at each id must be that class or a
    // subclass.
    target.smsCodeLin = Utils.findRequiredViewAsType(source, R.id.smsCodeLin, "field 'smsCodeLin'", LinearLayout.class);
    target.phoneLin = Utils.findRequiredViewAsType(source, R.id.phoneLin, "field 'phoneLin'", LinearLayout.class);
    target.codeLin = Utils.findRequiredViewAsType(source, R.id.codeLin, "field 'codeLin'", LinearLayout.class);
    target.loginRl = Utils.findRequiredViewAsType(source, R.id.loginRl, "field 'loginRl'", RelativeLayout.class);
    target.codeLoginRl = Utils.findRequiredViewAsType(source, R.id.codeLoginRl, "field 'codeLoginRl'", RelativeLayout.class);
    target.smsLoginRl = Utils.findRequiredViewAsType(source, R.id.smsLoginRl, "field 'smsLoginRl'", RelativeLayout.class);
    target.smsPhoneLin = Utils.findRequiredViewAsType(source, R.id.smsPhoneLin, "field 'smsPhoneLin'", LinearLayout.class);
    target.smsLin = Utils.findRequiredViewAsType(source, R.id.smsLin, "field 'smsLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A cleared binding throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is dropped before the views are cleared; the local copy keeps the activity
    // reachable for the nulling below.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.phoneTv = null;
    target.codeTv = null;
    target.forgetTv = null;
    target.registerTv = null;
    target.loginTv = null;
    target.checkIg = null;
    target.ruleIg = null;
    target.ruleTv = null;
    target.loginType = null;
    target.smsPhoneTv = null;
    target.getSms = null;
    target.smsTv = null;
    target.smsCodeTv = null;
    target.smsCodeLin = null;
    target.phoneLin = null;
    target.codeLin = null;
    target.loginRl = null;
    target.codeLoginRl = null;
    target.smsLoginRl = null;
    target.smsPhoneLin = null;
    target.smsLin = null;
  }
}
