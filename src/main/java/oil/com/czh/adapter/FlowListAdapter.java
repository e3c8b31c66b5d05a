/*
 * Lists FlowCash.Flow records as rows showing a title, a time and an amount, and shows a single
 * placeholder row when the list is empty. For an empty list, getItemCount reports one row and
 * getItemViewType turns it into TYPE_NONE. onCreateViewHolder then inflates the placeholder
 * layout, and onBindViewHolder skips mItems.get, so position 0 of an empty list is never read.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.FlowCash;

public class FlowListAdapter extends RecyclerView.Adapter {
    private List<FlowCash.Flow> mItems;
    private Context context;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;

    public FlowListAdapter(List<FlowCash.Flow> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HAS_DATA:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow, parent, false);
                return new ItemViewHolder(view);
            case TYPE_NONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(view);
        }
        // Any view type other than the two codes falls back to an ordinary flow row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Checked before get because an empty list still reports one row, at position 0.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            FlowCash.Flow _flow = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(_flow);
            }
        }
    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData() {

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        }
        return TYPE_HAS_DATA;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(FlowCash.Flow flow) {
            if (flow != null) {
                title.setText(flow.operationName);
                time.setText(flow.time);
                // The pattern always gives two decimals and at least one integer digit: 3.5 shows
                // as 3.50, and 0.456 rounds to 0.46.
                DecimalFormat df = new DecimalFormat("#0.00");
                price.setText(df.format(flow.amount));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mItems != null) {
            // An empty list yields one row for the placeholder; a null list yields none.
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        }
        return 0;
    }
}
