/*
 * Binds the two views of AddresssListActivity from a root view into its fields and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws when its id is missing or holds a view of another class.
 */
package oil.com.czh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class AddresssListActivity_ViewBinding implements Unbinder {
  private AddresssListActivity target;

  @UiThread
  public AddresssListActivity_ViewBinding(AddresssListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddresssListActivity_ViewBinding(AddresssListActivity target, View source) {
    this.target = target;

    target.addressLst = Utils.findRequiredViewAsType(source, R.id.addressLst, "field 'addressLst'", LRecyclerView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddresssListActivity target = this.target;
    // Checking before clearing makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLst = null;
    target.add = null;
  }
}
