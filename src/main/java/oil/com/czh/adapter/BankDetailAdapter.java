/*
 * Shows saved payout accounts in a RecyclerView. Each row gives the company, the account holder's
 * name and the account number, and an empty list shows one placeholder row instead. The empty
 * check in getItemCount, getItemViewType and onBindViewHolder keeps the placeholder's type and
 * holder in step. Edit and delete taps on a row are passed, together with that row's account, to
 * listeners the owner sets through setOnEditClickListen and setOnDelClickListen.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.PayInfoBean;

public class BankDetailAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied; the owner must notify the adapter after changing it.
     */
    private List<PayInfoBean.Pay> mItems;
    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;
    private TextView preDefultTv;
    private ImageView preDefultIg;

    private Context context;


    public BankDetailAdapter(List<PayInfoBean.Pay> mItems) {

        this.mItems = mItems;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NONE produces an account row.
        switch (viewType) {
            case TYPE_HAS_DATA: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
                return new ItemViewHolder(view);
            }
            case TYPE_NONE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank, parent, false);
                return new ItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // In the empty case position 0 is the placeholder; otherwise the position indexes mItems
        // directly.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            PayInfoBean.Pay info = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(info);
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list gives 1 placeholder row, and 2 accounts give 2
        // rows.
        if (mItems != null) {
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            return TYPE_HAS_DATA;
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

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.bankName)
        TextView bankName;
        @BindView(R.id.bankCustomer)
        TextView bankCustomer;
        @BindView(R.id.delLin)
        LinearLayout delLin;
        @BindView(R.id.bankNum)
        TextView bankNum;
        @BindView(R.id.editlLin)
        LinearLayout editlLin;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the first row holder created fills the adapter's shared context field.
            if (context == null) {
                context = itemView.getContext();
            }
        }


        public void setData(final PayInfoBean.Pay info) {
            // A null account leaves the row's views and listeners as they were from any earlier
            // bind.
            if (info != null) {
                bankName.setText(info.company);
                bankCustomer.setText(info.name);
                bankNum.setText(info.account);

                // The listeners capture the bound account and are replaced on each bind, so a
                // recycled row reports the account it currently shows.
                editlLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editListen.onEditClick(info);
                    }
                });
                delLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        delListen.onDelClick(info);
                    }
                });

            }
        }
    }

    /**
     * Receives the row's account when its edit area is tapped.
     */
    private onEditClickListen editListen;

    public interface onEditClickListen {
        void onEditClick(PayInfoBean.Pay info);
    }

    public void setOnEditClickListen(onEditClickListen listen) {
        this.editListen = listen;
    }

    /**
     * Receives the row's account when its delete area is tapped; set through setOnDelClickListen.
     */
    private ondelClickListen delListen;

    public interface ondelClickListen {
        void onDelClick(PayInfoBean.Pay info);
    }

    public void setOnDelClickListen(ondelClickListen listen) {
        this.delListen = listen;
    }

}
