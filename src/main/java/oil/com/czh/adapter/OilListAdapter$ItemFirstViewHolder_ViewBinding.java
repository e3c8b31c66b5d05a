/*
 * Connects the header-row holder of OilListAdapter to the views of its inflated layout. The
 * constructor looks up each view by id inside source and stores it in the matching holder field.
 * unbind later sets those fields back to null. Between the two calls the binding keeps the holder
 * in target, and unbind can succeed only once.
 */
package oil.com.czh.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oil.com.czh.R;

/**
 * Implements Unbinder so that whoever binds the holder can release its view references later
 * through unbind.
 */
public class OilListAdapter$ItemFirstViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, which sets it to null; that null is how a second unbind
     * is detected.
     */
    private OilListAdapter.ItemFirstViewHolder target;

    /**
     * Every lookup is required: Utils.findRequiredView throws if the id is not found under source,
     * and the quoted field name goes into the message. The AsType variant also casts the found
     * view to the given class.
     */
    @UiThread
    public OilListAdapter$ItemFirstViewHolder_ViewBinding(OilListAdapter.ItemFirstViewHolder target, View source) {
        this.target = target;

        target.gasNum = Utils.findRequiredViewAsType(source, R.id.gasNum, "field 'gasNum'", TextView.class);
        target.defaultTv = Utils.findRequiredViewAsType(source, R.id.defaultTv, "field 'defaultTv'", TextView.class);
        target.defaultLin = Utils.findRequiredViewAsType(source, R.id.defaultLin, "field 'defaultLin'", LinearLayout.class);
        // line1 and line2 are bound as plain View, so no cast is made for them.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.otherTv = Utils.findRequiredViewAsType(source, R.id.otherTv, "field 'otherTv'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.otherLin = Utils.findRequiredViewAsType(source, R.id.otherLin, "field 'otherLin'", LinearLayout.class);
        target.filterTv = Utils.findRequiredViewAsType(source, R.id.filterTv, "field 'filterTv'", TextView.class);
        target.topLin = Utils.findRequiredViewAsType(source, R.id.topLin, "field 'topLin'", LinearLayout.class);
        target.gasStationNameFirst = Utils.findRequiredViewAsType(source, R.id.gasStationNameFirst, "field 'gasStationNameFirst'", TextView.class);
        target.distanceFirst = Utils.findRequiredViewAsType(source, R.id.distanceFirst, "field 'distanceFirst'", TextView.class);
        target.guideLin = Utils.findRequiredViewAsType(source, R.id.guideLin, "field 'guideLin'", LinearLayout.class);
        target.gassAddressTvFirst = Utils.findRequiredViewAsType(source, R.id.gassAddressTvFirst, "field 'gassAddressTvFirst'", TextView.class);
        target.discountPriceFirst = Utils.findRequiredViewAsType(source, R.id.discountPriceFirst, "field 'discountPriceFirst'", TextView.class);
        target.tibsTvFirst = Utils.findRequiredViewAsType(source, R.id.tibsTvFirst, "field 'tibsTvFirst'", TextView.class);
        target.orginalPriceFirst = Utils.findRequiredViewAsType(source, R.id.orginalPriceFirst, "field 'orginalPriceFirst'", TextView.class);
        target.addOilTv = Utils.findRequiredViewAsType(source, R.id.addOilTv, "field 'addOilTv'", TextView.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottomRl, "field 'bottomRl'", RelativeLayout.class);
        // If a lookup throws partway through, the fields assigned before it stay set on the
        // holder.
        target.firstRl = Utils.findRequiredViewAsType(source, R.id.firstRl, "field 'firstRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilListAdapter.ItemFirstViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gasNum = null;
        target.defaultTv = null;
        target.defaultLin = null;
        target.line1 = null;
        target.otherTv = null;
        target.line2 = null;
        target.otherLin = null;
        target.filterTv = null;
        target.topLin = null;
        target.gasStationNameFirst = null;
        target.distanceFirst = null;
        target.guideLin = null;
        target.gassAddressTvFirst = null;
        target.discountPriceFirst = null;
        target.tibsTvFirst = null;
        target.orginalPriceFirst = null;
        target.addOilTv = null;
        target.bottomRl = null;
        target.firstRl = null;
    }
}
