/*
 * Binds and releases the four MallPage2 view fields marked @BindView, pairing each field with its
 * layout id.
 */
package oil.com.czh.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;

public class MallPage2_ViewBinding implements Unbinder {
  private MallPage2 target;

  /**
   * Looks up each view under source by id, checks its type and assigns it to target.
   * findRequiredViewAsType throws, naming the field, when a view is missing.
   */
  @UiThread
  public MallPage2_ViewBinding(MallPage2 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.mainSearchIg = Utils.findRequiredViewAsType(source, R.id.mainSearchIg, "field 'mainSearchIg'", ImageView.class);
    target.mainSearchEt = Utils.findRequiredViewAsType(source, R.id.mainSearchEt, "field 'mainSearchEt'", EditText.class);
    target.mainSearchLin = Utils.findRequiredViewAsType(source, R.id.mainSearchLin, "field 'mainSearchLin'", LinearLayout.class);
  }

  /**
   * Clears target first, so a second unbind throws IllegalStateException; then nulls each bound
   * field.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallPage2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mainSearchIg = null;
    target.mainSearchEt = null;
    target.mainSearchLin = null;
  }
}
