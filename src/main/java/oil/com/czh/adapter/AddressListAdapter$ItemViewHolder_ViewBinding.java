/*
 * Binds the address row holder's seven view fields to the views with matching ids inside the row's
 * root view, and clears them again on unbind. The constructor needs a row view that holds every
 * listed id, and unbind may run only once per binding, because the holder reference is nulled as
 * its first step.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

public class AddressListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ItemViewHolder target;

  @UiThread
  public AddressListAdapter$ItemViewHolder_ViewBinding(AddressListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view found is not of the
    // given class, the lookup throws, and the quoted field name appears in that error.
    target.defultIg = Utils.findRequiredViewAsType(source, R.id.defultIg, "field 'defultIg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.isDefultTv = Utils.findRequiredViewAsType(source, R.id.isDefultTv, "field 'isDefultTv'", TextView.class);
    target.editIg = Utils.findRequiredViewAsType(source, R.id.editIg, "field 'editIg'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defultIg = null;
    target.name = null;
    target.phone = null;
    target.isDefultTv = null;
    target.editIg = null;
    target.del = null;
    target.region = null;
  }
}
