/*
 * Adapter for MallBillBean.Bill entries that shows one no-data placeholder row when the list is
 * empty, and otherwise one row per bill inflated from the bill item layout. getItemCount,
 * getItemViewType and onBindViewHolder all branch on mItems.size(), so the placeholder's position
 * 0 is never read from the list.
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

public class MallBillAdapter extends RecyclerView.Adapter {
    private List<MallBillBean.Bill> mItems;
    private Context context;

    /**
     * Row kinds chosen by getItemViewType: TYPE_NONE only when the list is empty, TYPE_HAS_DATA
     * otherwise.
     */
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;

    public MallBillAdapter(List<MallBillBean.Bill> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        switch (viewType) {
            case TYPE_HAS_DATA:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_bill, parent, false);
                return new ItemViewHolder(view);
            case TYPE_NONE:
                 view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(view);
        }
        // Unknown view types fall back to a bill row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall_bill, parent, false);
        return new ItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The empty case is tested first because getItemCount reports one row for it, and get(0)
        // on an empty list would throw.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            MallBillBean.Bill _bill = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(_bill);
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(MallBillBean.Bill bill) {

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows and an empty one gives a single placeholder row; for example,
        // 0 bills gives 1 row and 3 bills gives 3 rows.
        if (mItems != null) {
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        }
        return 0;
    }
}
