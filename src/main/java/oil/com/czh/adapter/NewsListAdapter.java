/*
 * Feeds a RecyclerView with news rows, or with one placeholder row when the list is empty.
 * getItemCount, getItemViewType and onBindViewHolder each test the list size, so an empty list
 * yields one position of type TYPE_NONE that gets the no_data_layout, while a non-empty list
 * yields one ItemViewHolder per entry. Each news row shows the title and opens WebViewActivity
 * with the entry's URL when its look button is tapped.
 */
package oil.com.czh.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.entity.AddressInfo;
import oil.com.czh.entity.NewsBean;

public class NewsListAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor; a null list gives a count of zero, so no rows are
     * bound for it.
     */
    private List<NewsBean.News> mItems;

    private Context context;

    public final int TYPE_HAS_DATA = 1;//有数据
    public final int TYPE_NONE = 2; // 无数据

    private onEditClickListen editListen;
    private TextView preDefultTv;
    private ImageView preDefultIg;

    public NewsListAdapter(List<NewsBean.News> items) {
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // An unknown view type falls back to a news row, the same as TYPE_HAS_DATA.
        switch (viewType) {
            case TYPE_HAS_DATA://有数据时
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent,false);
                holder = new ItemViewHolder(view);
                break;
            case TYPE_NONE://无数据
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_data_layout, parent,false);
                holder = new NoDataViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent,false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // With an empty list the only position is 0, the placeholder; the instanceof checks keep a
        // holder of the other type from being filled with the wrong data.
        if (mItems.size() == 0) {//没有数据
            if (holder instanceof NoDataViewHolder) {
                ((NoDataViewHolder) holder).setData();
            }
        } else {//有数据的情况
            NewsBean.News news = mItems.get(position);
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).setData(news);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Example: 3 items give 3 rows, 0 items give 1 placeholder row, and a null list gives no
        // rows at all.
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

    @Override
    public int getItemViewType(int position) {
        if (mItems.size() == 0) {
            return TYPE_NONE;
        }else {
            return TYPE_HAS_DATA;
        }
    }

    public void setOnEditClickListen(onEditClickListen listen){
        editListen=listen;
    }

    public interface onEditClickListen{
        void onEditClick(AddressInfo info);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.lookTv)
        TextView lookTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The context is taken once from the first row view created and then kept for the
            // whole adapter.
            if (context == null)
                context = itemView.getContext();
        }

        public void setData(final NewsBean.News info) {
            if(info==null)
                return;
            content.setText(info.title);
            // A new listener replaces the old one on each bind, so a recycled row opens the URL of
            // the entry it now shows.
            lookTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent();
                    intent.setClass(itemView.getContext(), WebViewActivity.class);
                    // WebViewActivity receives the page under key url and a fixed page title under
                    // key title.
                    intent.putExtra("url",info.informUrl);
                    intent.putExtra("title","公告详情");
                    itemView.getContext().startActivity(intent);
                }
            });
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
