/*
 * Shows OilPrice entries as text tags, marks one tag at a time as selected, and reports the chosen
 * entry to a listener. prePressTv, shared by all holders, tracks the selected tag view. setData
 * clears a rebound view's selection and automatically clicks the first row when nothing is
 * selected. A listener must therefore be registered before the list is bound.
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

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.entity.OilPrice;

public class GasNoAdapter extends RecyclerView.Adapter {
    private List<OilPrice> mItems;
    private Context context;
    private onItemClickListen listen;

    /**
     * Forgets the selected tag without changing any view's selected state, so the next bind of
     * position 0 selects the first entry automatically again.
     */
    public void cleanSelct() {
        prePressTv = null;
    }

    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }

    public interface onItemClickListen {
        void onItemClick(OilPrice price);
    }

    private TextView prePressTv;

    public GasNoAdapter(List<OilPrice> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_no, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OilPrice _gas = mItems.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).setData(_gas, position);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.selectTv)
        TextView selectTv;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(final OilPrice val, int position) {
            if (val != null) {
                selectTv.setText(val.oilName);
                selectTv.setSelected(false);
                // A recycled view that was the selected tag has just been unselected, so the
                // record of it is dropped as well.
                if (prePressTv == selectTv) {
                    prePressTv = null;
                }
                selectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tag that is already selected leaves all states unchanged but
                        // still notifies the listener.
                        if (prePressTv != selectTv) {
                            if (prePressTv != null) {
                                prePressTv.setSelected(false);
                                selectTv.setSelected(true);
                            } else {
                                selectTv.setSelected(true);
                            }
                        }
                        prePressTv = (TextView) v;
                        listen.onItemClick(val);
                    }
                });
                // With nothing selected, binding the first row clicks it, which selects it and
                // calls the listener with the first entry.
                if (prePressTv == null && position == 0) {
                    selectTv.performClick();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mItems != null) {
            return mItems.size();
        }
        return 0;
    }
}
