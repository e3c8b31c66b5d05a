/*
 * Shows a list of Mall items in a RecyclerView, each row inflated from item_mall and displaying
 * only the item's id. The adapter keeps the caller's list by reference, so changes to it appear
 * after a notify call.
 */
package oil.com.czh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import oil.com.czh.R;
import oil.com.czh.entity.Mall;

public class MallListAdapter extends RecyclerView.Adapter<MallListAdapter.ItemViewHolder> {
    private ArrayList<Mall> mItems;

    public MallListAdapter(ArrayList<Mall> items) {
        mItems = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // String.valueOf turns the id into text; a bare int passed to setText would be read as a
        // string resource id.
        holder.mallId.setText(String.valueOf(mItems.get(position).id));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView mallId;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mallId = itemView.findViewById(R.id.mallId);
        }
    }
}
