/*
 * Shows a list of ChargePrice entries as tappable price cards and reports the tapped entry to a
 * listener, keeping at most one card highlighted. Rows are inflated in onCreateViewHolder and
 * filled by ItemViewHolder.setData. The adapter-wide preView field remembers the last tapped card,
 * so the next tap can restore that card's default look. A click handler is installed, and the gift
 * and sale texts are set, only when a listener is registered at bind time, so setOnClickListen has
 * to be called before the list is shown.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.ChargePrice;

public class ChargePriceListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, stored as the reference passed to the constructor; a null list gives zero
     * rows.
     */
    private List<ChargePrice> mItems;
    /**
     * Taken from the item view of the first holder created and kept for the adapter's lifetime.
     */
    private Context context;
    private onItemClickListen listen;

    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }

    public interface onItemClickListen {
        void onItemClick(ChargePrice chargePrice);
    }

    public ChargePriceListAdapter(List<ChargePrice> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_charge_price, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChargePrice info = mItems.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setData(info);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.giftPrice)
        TextView giftPrice;
        @BindView(R.id.unitTv)
        TextView unitTv;
        @BindView(R.id.giftLin)
        LinearLayout giftLin;
        @BindView(R.id.salePrice)
        TextView salePrice;
        @BindView(R.id.item_price)
        RelativeLayout itemPrice;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(final ChargePrice chargePrice) {
            // If this recycled holder's view is the card last highlighted, its background and text
            // colors are reset and the highlight record is cleared, so the row bound here does not
            // show a stale selection.
            if (preView == itemView) {
                TextView topTag = itemView.findViewById(R.id.topTag);
                itemPrice.setBackgroundResource(R.drawable.bg_f2f2f2_4dp);
                topTag.setBackgroundResource(R.drawable.bg_top_right_dbdbdb_4dp);
                giftPrice.setTextColor(Color.parseColor("#000000"));
                unitTv.setTextColor(Color.parseColor("#000000"));
                salePrice.setTextColor(Color.parseColor("#000000"));
                topTag.setTextColor(Color.parseColor("#000000"));
                preView = null;
            }
            // Without an entry or a listener, nothing below runs, so the card keeps any click
            // handler and texts from an earlier bind.
            if (chargePrice != null && listen != null) {
                itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The views are looked up from the clicked view v, which is the item_price
                        // card itself, so the lookups search the card and its children.
                        TextView giftPrice = v.findViewById(R.id.giftPrice);
                        TextView unitTv = v.findViewById(R.id.unitTv);
                        TextView topTag = v.findViewById(R.id.topTag);
                        TextView salePrice = v.findViewById(R.id.salePrice);
                        RelativeLayout totalL = v.findViewById(R.id.item_price);
                        totalL.setBackgroundResource(R.drawable.bg_blue_stoke_4dp);
                        topTag.setBackgroundResource(R.drawable.bg_top_right_blue_4dp);
                        giftPrice.setTextColor(Color.parseColor("#1b9cff"));
                        unitTv.setTextColor(Color.parseColor("#1b9cff"));
                        salePrice.setTextColor(Color.parseColor("#1b9cff"));
                        topTag.setTextColor(Color.parseColor("#ffffff"));
                        // Restores the previously highlighted card to the default look; this is
                        // skipped on the first tap and when the same card is tapped again.
                        if (preView != null && preView != v) {

                            TextView p_giftPrice = preView.findViewById(R.id.giftPrice);
                            TextView p_unitTv = preView.findViewById(R.id.unitTv);
                            TextView p_topTag = preView.findViewById(R.id.topTag);
                            TextView p_salePrice = preView.findViewById(R.id.salePrice);
                            RelativeLayout p_totalL = preView.findViewById(R.id.item_price);
                            p_totalL.setBackgroundResource(R.drawable.bg_f2f2f2_4dp);
                            p_topTag.setBackgroundResource(R.drawable.bg_top_right_dbdbdb_4dp);
                            p_giftPrice.setTextColor(Color.parseColor("#000000"));
                            p_unitTv.setTextColor(Color.parseColor("#000000"));
                            p_salePrice.setTextColor(Color.parseColor("#000000"));
                            p_topTag.setTextColor(Color.parseColor("#000000"));
                        }
                        // Recorded after the colors change, so the next tap, or a rebind of this
                        // view, knows which card to reset.
                        preView = v;
                        listen.onItemClick(chargePrice);
                    }
                });
                giftPrice.setText(chargePrice.amount);
                salePrice.setText("售价" + chargePrice.price + "元");
            }
        }
    }

    /**
     * Card currently highlighted, shared by all holders of this adapter; null when no card is
     * highlighted.
     */
    private View preView;

    @Override
    public int getItemCount() {
        if (mItems != null) {
            return mItems.size();
        }
        return 0;
    }
}
