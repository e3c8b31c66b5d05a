/*
 * Shows a list of gas oil numbers as selectable text rows. A row is marked selected when its no
 * matches the entity passed to the constructor. Tapping a row passes that row's item to the
 * listener registered with setOnClickListen. The adapter does not change the selection itself, so
 * the highlight stays where it is unless a new adapter is built.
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
import oil.com.czh.entity.GasOilNum;

public class SelectGasNoAdapter extends RecyclerView.Adapter {

    private List<GasOilNum.GasOilNumInfo> mItems;
    private Context context;
    /**
     * This is the item highlighted when rows are bound. It is assigned only in the constructor,
     * and null means no row is highlighted.
     */
    private GasOilNum.GasOilNumInfo selectEntity;
    /**
     * This field is only ever set to null, in clearSelect().
     */
    private TextView prePressTv;
    /**
     * The click handler calls this directly, so setOnClickListen must be called before any row is
     * tapped.
     */
    private onItemClickListen listen;


    public SelectGasNoAdapter(List<GasOilNum.GasOilNumInfo> list, GasOilNum.GasOilNumInfo item) {
        this.mItems = list;
        selectEntity = item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_no, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the holder type is checked; only one holder type is ever created
        // here.
        GasOilNum.GasOilNumInfo val = mItems.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.setData(val);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, and no placeholder row exists in this adapter.
        return mItems != null ? mItems.size() : 0;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.selectTv)
        TextView selectTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the first holder created sets the adapter's context.
            if (context == null) {
                context = itemView.getContext();
            }
        }

        public void setData(final GasOilNum.GasOilNumInfo val) {
            if (val != null) {
                selectTv.setText(val.name);
                // The listener replaces the one from any earlier bind, so a recycled row reports
                // its current item.
                selectTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        listen.onItemClick(val);
                    }
                });
                // The selected state is reset first because holders are recycled, which stops a
                // previous row's highlight from carrying over.
                selectTv.setSelected(false);
                if (selectEntity != null) {
                    // Matching is done on no alone, so any item whose no equals the initial
                    // selection is highlighted.
                    if (val.no == selectEntity.no) {
                        selectTv.setSelected(true);
                    }
                }
            }
        }

    }

    /**
     * This clears only prePressTv. It does not touch selectEntity, so highlighted rows stay
     * highlighted on the next bind.
     */
    public void clearSelect(){
        prePressTv = null;
    }

    public void setOnClickListen(onItemClickListen listen) {
        this.listen = listen;
    }

    /**
     * The row click handler calls this, receiving the tapped item.
     */
    public interface onItemClickListen {
        void onItemClick(GasOilNum.GasOilNumInfo info);
    }
}
