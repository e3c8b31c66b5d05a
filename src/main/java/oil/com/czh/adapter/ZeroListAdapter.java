/*
 * Lists bill records, or a single placeholder row when the list is empty. getItemCount reports one
 * row for an empty list, and getItemViewType returns TYPE_NONE in that case. onCreateViewHolder
 * then inflates the no-data layout. For a non-empty list each row uses the item layout, and
 * onBindViewHolder hands it the bill at its position. Neither holder's setData writes anything to
 * its views.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.MallBillBean;

public class ZeroListAdapter extends RecyclerView.Adapter {
    /**
     * This is filled from the first ItemViewHolder's view context.
     */
    private Context context;
    private List<MallBillBean.Bill> mItems;


    /**
     * These are the view-type codes shared by getItemViewType and onCreateViewHolder.
     */
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;

    public ZeroListAdapter(List<MallBillBean.Bill> list) {
        this.mItems = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HAS_DATA:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zero, parent, false);
                return new ItemViewHolder(view);
            case TYPE_NONE:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(v);
        }
        // Unknown view types fall through the switch to the item layout. SearchListAdapter instead
        // falls back to its placeholder.
        View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zero, parent, false);
        return new ItemViewHolder(view1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When the list is empty the only row is the placeholder, and the instanceof guard skips
        // the bind for any other holder.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                NoDataViewHolder viewHolder = (NoDataViewHolder) holder;
                viewHolder.setData();
            }
        } else {
            // A position is read from the list only when the list is non-empty, and there the row
            // count equals the list size.
            MallBillBean.Bill bill = mItems.get(position);
            // This guard means a placeholder holder is never cast to the item type.
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.setData(bill);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so every row in a non-empty list
        // uses TYPE_HAS_DATA.
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            return TYPE_HAS_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 bills give 4 rows, an empty list gives 1 placeholder row, and null gives
        // 0 rows, so nothing is bound.
        return mItems != null ? (mItems.size() == 0 ? 1 : mItems.size()) :
                0;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the first holder created assigns the adapter's context.
            if (context == null) {
                context = itemView.getContext();
            }
        }

        /**
         * The bill is received, but no view is updated, so the item layout is shown as inflated.
         */
        public void setData(MallBillBean.Bill bill) {


        }

    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {


        public NoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This is called on the placeholder bind and leaves the no-data layout unchanged.
         */
        public void setData() {


        }


    }
}
