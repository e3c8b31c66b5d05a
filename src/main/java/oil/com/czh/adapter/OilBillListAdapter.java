/*
 * Lists fuel orders in a RecyclerView, swapping in a single placeholder row when the order list is
 * empty. getItemCount, getItemViewType and onBindViewHolder each check the list size, so they
 * agree on whether position 0 is a placeholder or the first order. Each order row shows the
 * station name, gun amount, formatted order time, the amount paid and the difference between the
 * gun and paid amounts.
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

import java.text.ParseException;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.OilBill;
import oil.com.czh.utils.DateUtils;
import oil.com.czh.utils.DoubleUtil;

/**
 * 加油订单列表adapter
 */

public class OilBillListAdapter extends RecyclerView.Adapter {
    /**
     * A null list gives zero rows; an empty list gives one placeholder row.
     */
    private List<OilBill.Bill> mItems;

    private Context context;

    public final int TYPE_HAS_DATA = 1;//有数据
    public final int TYPE_NONE = 2; // 无数据

    public OilBillListAdapter(List<OilBill.Bill> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case TYPE_HAS_DATA://有数据时
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_bill, parent,false);
                holder = new ItemViewHolder(view);
                break;
            case TYPE_NONE://无数据
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent,false);
                holder = new NoDataViewHolder(view);
                break;
            // Unknown view types fall back to an order row.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_bill, parent,false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An empty list means the single position is the placeholder, which has nothing to fill.
        if (mItems.size() == 0) {//没有数据
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {//有数据的情况
            OilBill.Bill bill = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(bill);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        }else {
            return TYPE_HAS_DATA;
        }
    }


    @Override
    public int getItemCount() {
        // Example: 5 orders give 5 rows, 0 orders give 1 placeholder row, and null gives 0.
        if(mItems!=null){
            if (mItems.size() == 0) {
                return 1;
            }else {
                return mItems.size();
            }
        }else {
            return 0;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gasName)
        TextView gasName;
        @BindView(R.id.billPrice)
        TextView billPrice;
        @BindView(R.id.billTime)
        TextView billTime;
        @BindView(R.id.discountP)
        TextView discountP;
        @BindView(R.id.orginalP)
        TextView orginalP;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The first row created supplies the context shared by the adapter.
            if (context == null)
                context = itemView.getContext();
        }

        public void setData(final OilBill.Bill bill) {
            if(bill==null)
                return;
            gasName.setText(bill.gasName);
            // Prefixed with a label and the yuan sign; the raw double is printed as Java formats
            // it, e.g. 200.0.
            billPrice.setText("订单金额 ¥"+bill.amountGun);
            // On a ParseException the stack trace is printed and billTime is left unchanged.
            try {
                String time=  DateUtils.longToString(bill.orderTime,"yyyy-MM-dd HH:mm:ss");
                billTime.setText(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The discount shown is computed by DoubleUtil.sub from the gun amount and the paid
            // amount.
            double discount= DoubleUtil.sub(bill.amountGun,bill.amountPay);
            discountP.setText(String.valueOf(discount));
            // orginalP shows the paid amount, not the gun amount.
            orginalP.setText("¥"+bill.amountPay);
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
}
