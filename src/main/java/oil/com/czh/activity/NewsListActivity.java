/*
 * Shows news items in a pull-to-refresh, load-more list, fetching them in pages of PAGE_SIZE
 * through ApiClient into the datas list that the adapter wraps. initView wires both list gestures
 * to loadData and starts the first load. loadData sets curPage, and its observer writes results
 * into datas, notifies the wrapper adapter, and ends the list's loading state. A refresh replaces
 * the contents, and a load-more appends to them.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.NewsListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.NewsBean;

public class NewsListActivity extends BaseActivity {

    @BindView(R.id.recyclerView) LRecyclerView recyclerView;

    private NewsListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private List<NewsBean.News> datas = new ArrayList<>();
    private final int PAGE_SIZE = 10;
    private int curPage = 1;

    private Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter holds this same datas list, so items are changed in place and then announced
        // through lRecyclerViewAdapter rather than by giving the adapter a new list.
        adapter = new NewsListAdapter(datas);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        // Starts the first load through the refresh listener, so the first page is fetched the
        // same way a pull-to-refresh fetches it.
        recyclerView.refresh();
    }

    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            // A short page may have turned load-more off, so a refresh turns it back on before
            // going back to page 1.
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            // The page is advanced before the request. The failure handlers undo this, so a retry
            // asks for the same page: a failed load from page 3 moves curPage to 4 and back to 3.
            curPage++;
        }
        ApiClient.getInstance().getNews(curPage, PAGE_SIZE, new MyObserver<NewsBean>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
                if (!isRefresh) {
                    curPage--;
                }
                // Ends the list's refresh or load-more indicator even though no data arrived.
                recyclerView.refreshComplete(1);
            }

            @Override
            protected void onRequestSuccess(NewsBean data, String message) {
                if (isRefresh) {
                    // Old items are dropped only once a refresh succeeds, so a failed refresh
                    // keeps the list as it was.
                    datas.clear();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (data != null) {
                    if (data.content != null) {
                        // A short page means there is nothing more to load
                        if (data.content.size() < PAGE_SIZE) {
                            // For example, 7 items with PAGE_SIZE 10 stop further load-more calls
                            // until the next refresh.
                            recyclerView.setLoadMoreEnabled(false);
                        }
                        datas.addAll(data.content);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        showToast(message);
                    }
                } else {
                    showToast(message);
                }
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
                if (!isRefresh) {
                    curPage--;
                }
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the loading indicator after a completed request as well, besides the
                // failure paths.
                recyclerView.refreshComplete(1);
            }
        });
    }

}
