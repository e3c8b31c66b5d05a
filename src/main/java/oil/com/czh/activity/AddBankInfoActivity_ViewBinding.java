/*
 * ButterKnife binding for the bank card form: the constructor looks up the title view, the two
 * EditTexts and the two TextViews by id, in the decor view or a given source, and assigns them to
 * the activity's fields, failing if a required view is missing. unbind sets all five fields back
 * to null.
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
import oil.com.czh.component.TitleView;

public class AddBankInfoActivity_ViewBinding implements Unbinder {
  private AddBankInfoActivity target;

  @UiThread
  public AddBankInfoActivity_ViewBinding(AddBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankInfoActivity_ViewBinding(AddBankInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.bankCompany = Utils.findRequiredViewAsType(source, R.id.bankCompany, "field 'bankCompany'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNo'", EditText.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankInfoActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bankName = null;
    target.bankCompany = null;
    target.bankNo = null;
    target.addTv = null;
  }
}
