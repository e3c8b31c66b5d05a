/*
 * Adapts a list of ContentTag entries for a list view, drawing each one as the two-line system row
 * with the title above the subTitle. Its Filter returns the whole list for any typed text, then
 * refreshes the view, and converts a chosen entry into its title string.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

import oil.com.czh.entity.ContentTag;

/** 搜索联想词：列表由调用方按服务端顺序给出，不再过滤 */
public class MyTagAdapter extends BaseAdapter implements Filterable {
    private ArrayList<ContentTag> mItems;
    private Context context;

    public MyTagAdapter(ArrayList<ContentTag> items, Context context) {
        mItems = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem below still needs a non-null list.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public ContentTag getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ContentTag tag = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(tag.title);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(tag.subTitle);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is ignored: the result is the current list and its size, so the
                // count is 0 when the list is null.
                results.values = mItems;
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This only refreshes; the rows come straight from mItems, not from results.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((ContentTag) resultValue).title;
            }
        };
    }
}
