/*
 * Binds the phone field, SMS code field and send button, the two password fields and the submit
 * button to the fields of a CodeSetting screen, and clears them on unbind. The one-argument
 * constructor searches the whole window; unbind may run only once.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class CodeSetting_ViewBinding implements Unbinder {
  private CodeSetting target;

  @UiThread
  public CodeSetting_ViewBinding(CodeSetting target) {
    // Searching the decor view finds ids anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeSetting_ViewBinding(CodeSetting target, View source) {
    this.target = target;

    // The phone field is bound as a TextView, not an EditText, so the layout may use either type
    // there.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", TextView.class);
    target.smsEt = Utils.findRequiredViewAsType(source, R.id.smsEt, "field 'smsEt'", EditText.class);
    target.smsTv = Utils.findRequiredViewAsType(source, R.id.smsTv, "field 'smsTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    target.sureCodeEt = Utils.findRequiredViewAsType(source, R.id.sureCodeEt, "field 'sureCodeEt'", EditText.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commitTv, "field 'commitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeSetting target = this.target;
    // The reference is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.smsEt = null;
    target.smsTv = null;
    target.codeEt = null;
    target.sureCodeEt = null;
    target.commitTv = null;
  }
}
