/*
 * Lists child agents in a RecyclerView, one striped row per agent showing referrer, amount, name,
 * phone and consumer count, or a single placeholder row when the list is empty. Item count, view
 * type and binding all test the list for emptiness, which keeps the placeholder holder paired with
 * position 0 in the empty case. Rows have no click handling: the adapter only displays the list it
 * was given.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.ChildAgentBean;

public class AgentDetailListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference; later edits by the owner appear after a notify call.
     */
    private List<ChildAgentBean.ChildAgent> mItems;


    public final int TYPE_HAS_DATA = 1;
    public final int TYPE_NONE = 2;

    private Context context;


    public AgentDetailListAdapter(List<ChildAgentBean.ChildAgent> mItems) {

        this.mItems = mItems;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NONE yields an agent row.
        switch (viewType) {
            case TYPE_HAS_DATA: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_detail, parent, false);
                return new ItemViewHolder(view);
            }
            case TYPE_NONE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent, false);
                return new NoDataViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_detail, parent, false);
                return new ItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list means the only position is the placeholder; otherwise position is passed
        // on with the item so the row can pick its stripe color.
        if (mItems.size() == 0) {
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {
            ChildAgentBean.ChildAgent info = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(position, info);
            }
        }

    }


    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        } else {
            return TYPE_HAS_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list 1 placeholder row, and otherwise one row per
        // agent.
        if (mItems != null) {
            if (mItems.size() == 0) {
                return 1;
            } else {
                return mItems.size();
            }
        }
        return 0;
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


        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.customer)
        TextView customer;
        @BindView(R.id.mainLin)
        LinearLayout mainLin;
        @BindView(R.id.referrer)
        TextView referrer;
        @BindView(R.id.discount)
        TextView discount;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The first row holder created stores its context in the adapter's field.
            if (context == null) {
                context = itemView.getContext();
            }
        }


        public void setData(int position, ChildAgentBean.ChildAgent info) {
            if (info != null) {

                // Stripes use the 1-based row number: position 0 is row 1, which is odd, so it
                // gets gray #E5E5E5; position 1 is row 2, which is even, so it gets white.
                if ((position + 1) % 2 == 0) {
                    mainLin.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else {
                    mainLin.setBackgroundColor(Color.parseColor("#E5E5E5"));
                }
                referrer.setText(info.referrerId);
                discount.setText(info.oilAmount);
                name.setText(info.realName);
                phone.setText(info.phone);
                customer.setText(info.consumerCount);

            }
        }
    }


}
