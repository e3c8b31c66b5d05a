/*
 * Shows a list of gas stations, or a single placeholder row when the list is empty. getItemCount
 * reports one row for an empty list. getItemViewType then picks the placeholder type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills station rows from the
 * list by position. Each station row shows the name, the address and the distance in kilometres.
 * It also shows the first price entry, with the struck-through official price and the difference
 * between the official and discounted prices. Tapping the distance opens one navigation dialog,
 * shared across all rows, that starts Baidu or Gaode map navigation to that station.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.dialog.ChooseNavMapDialog;
import oil.com.czh.entity.OilInfo;
import oil.com.czh.entity.OilPrice;
import oil.com.czh.utils.DoubleUtil;
import oil.com.czh.utils.MapNavUtils;

public class SearchListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied, so changes made by the caller appear the next
     * time rows are bound.
     */
    private List<OilInfo.Oil> mItems;
    /**
     * This is filled from the first ItemViewHolder's view context, not from the constructor.
     */
    private Context context;
    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder.
     */
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;
    /**
     * A single dialog is created lazily on the first distance tap and reused for every row
     * afterwards.
     */
    private ChooseNavMapDialog dialog;

    public SearchListAdapter(List<OilInfo.Oil> list) {
        this.mItems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HAS_DATA:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil, parent, false);
                return new ItemViewHolder(view);
            case TYPE_NONE:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_gas_layout2, parent, false);
                return new NoDataViewHolder(v);
            // Any unexpected view type falls back to the placeholder layout.
            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_gas_layout2, parent, false);
                return new NoDataViewHolder(view1);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list means the only row is the placeholder. The instanceof check skips the bind
        // if some other holder type arrives.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
                noDataViewHolder.setData();
            }
        } else {
            OilInfo.Oil info = mItems.get(position);
            // This cast has no instanceof check. It relies on getItemViewType returning
            // TYPE_HAS_DATA whenever the list is non-empty.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.setData(info);
        }
    }

    @Override
    public int getItemCount() {
        // A list of 3 stations gives 3 rows, an empty list gives 1 placeholder row, and a null
        // list gives 0 rows, so nothing is bound.
        return mItems != null ? (mItems.size() == 0 ? 1 : mItems.size()) :
                0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, never on position, so all rows in
        // one state share a single type.
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            return TYPE_HAS_DATA;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gasStationName)
        TextView gasStationName;
        @BindView(R.id.distance)
        TextView distance;
        @BindView(R.id.guideLin)
        LinearLayout guideLin;
        @BindView(R.id.gassAddressTv)
        TextView gassAddressTv;
        @BindView(R.id.discountPrice)
        TextView discountPrice;
        @BindView(R.id.tibsTv)
        TextView tibsTv;
        @BindView(R.id.orginalPrice)
        TextView orginalPrice;
        @BindView(R.id.itemRl)
        RelativeLayout itemRl;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the first holder created sets the adapter's context, and later holders leave it
            // unchanged.
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(final OilInfo.Oil info) {
            if (info != null) {
                gasStationName.setText(info.gasName);
                gassAddressTv.setText(info.gasAddress);
                // The distance value is divided by 1000 to two decimal places, so 1500 becomes 1.5
                // and is shown as 1.5Km.
                double dis = DoubleUtil.divide(Double.valueOf(info.distance), 1000d, 2);
                distance.setText(dis + "Km");
                // This listener replaces any listener set on a previous bind, so a recycled row
                // navigates to its current station.
                distance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog == null) {
                            dialog = new ChooseNavMapDialog(itemView.getContext());
                        }
                        // Both callbacks are set again on each tap, so the shared dialog points at
                        // the station that was just tapped.
                        dialog.setOnBaidu(new ChooseNavMapDialog.onBaidu() {
                            @Override
                            public void onClick() {
                                MapNavUtils utils = new MapNavUtils(itemView.getContext());
                                utils.openBaiduMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.setOnGaode(new ChooseNavMapDialog.onGaode() {
                            @Override
                            public void onClick() {
                                MapNavUtils utils = new MapNavUtils(itemView.getContext());
                                utils.openGaoDeMap(info.gasAddressLatitude, info.gasAddressLongitude, info.gasName);
                            }
                        });
                        dialog.show();
                    }
                });

                // These views are cleared first because holders are recycled. A station without
                // prices would otherwise show the previous station's values.
                discountPrice.setText("");
                orginalPrice.setText("");
                tibsTv.setText("");
                List<OilPrice> list = info.oilPriceList;
                // Only the first entry of the price list is shown, and any further entries are
                // ignored.
                if (list != null && list.size() > 0) {
                    OilPrice price = list.get(0);
                    if (price != null) {
                        discountPrice.setText(price.priceYfq);
                        orginalPrice.setText("¥" + price.priceOfficial);
                        // setFlags replaces all of the paint's flags with just these two, drawing
                        // the official price struck through and antialiased.
                        orginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // BigDecimal subtraction gives the saving without floating-point error;
                        // for example, official 8 and discounted 7 give 1, which is shown after
                        // the fixed prefix.
                        BigDecimal sub = new BigDecimal(price.priceOfficial).subtract(new BigDecimal(price.priceYfq));
                        tibsTv.setText("已优惠" + sub.toString());
                    }
                }
            }

        }

    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {


        public NoDataViewHolder(View itemView) {
            super(itemView);
            // The placeholder row declares no @BindView fields, so this bind attaches nothing to
            // it.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called for the placeholder row on bind, but it changes nothing, so the inflated layout
         * appears as it is.
         */
        public void setData() {


        }


    }
}
