// Stand-in for com.github.jdsjlzx LRecyclerView: a RecyclerView with refresh/load-more callbacks and a scroll listener.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private boolean loadMoreEnabled = true, refreshing, loading;
    private int scrolledX, scrolledY;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Only sets a flag and calls the listener; the real LRecyclerView also shows its refresh
     * header view, which this stub never adds.
     */
    public void refresh() {
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledX = Math.max(0, scrolledX + dx);
        scrolledY = Math.max(0, scrolledY + dy);
        if (scrollListener != null) {
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
        checkLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        Adapter adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        // Only a LinearLayoutManager or its subclasses can trigger load-more here, while the real
        // view also handles StaggeredGridLayoutManager.
        if (!loadMoreEnabled || loading || refreshing || loadMoreListener == null || adapter == null
                || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter.getItemCount();
        if (((LinearLayoutManager) lm).findLastVisibleItemPosition() == count - 1 && lm.getChildCount() < count) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
