/*
 * Shows a paged list of child agents in a pull-to-refresh list that also loads more pages as the
 * user scrolls. A refresh resets to page 1 and replaces the rows, while a load-more asks for the
 * next page and appends. A failed load-more rolls the page number back so the same page is tried
 * again. A page shorter than PAGE_SIZE turns load-more off until the next refresh.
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
import oil.com.czh.adapter.AgentDetailListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.ChildAgentBean;

/**
 * @describe 代理明细
 */
public class AgentDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    private Context mContext = this;
    private List<ChildAgentBean.ChildAgent> datas = new ArrayList<>();
    /**
     * Sent as the page length and also used as the end-of-data test: a reply with fewer rows than
     * this means no later page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Pages are numbered from 1 and the number is changed before the request is sent, not after it
     * returns.
     */
    private int curPage = 1;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private AgentDetailListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the fields are set by the time the base-class
        // setup runs.
        setContentView(R.layout.activity_agent_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AgentDetailListAdapter(datas);
        // The list is wrapped for the recycler view's header and footer support, so change notices
        // go to the wrapper, not the inner adapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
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
        // Starts the first load through the refresh listener, so the opening fetch follows the
        // same path as a pull-to-refresh.
        recyclerView.refresh();
    }

    private void loadData(final boolean isRefresh) {
        // A refresh turns load-more back on because an earlier short page may have switched it
        // off.
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else
            curPage++;
        ApiClient.getInstance().getChildAgent(curPage, PAGE_SIZE, new MyObserver<ChildAgentBean>() {
            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
                // Example: pages 1 and 2 are shown, load-more raises curPage to 3, the request
                // fails, and curPage returns to 2 so the next load-more asks for 3 again.
                if (!isRefresh)
                    curPage--;
                // Ends the refresh or load-more spinner, which would otherwise keep spinning after
                // a failure.
                recyclerView.refreshComplete(1);
            }

            @Override
            protected void onRequestSuccess(ChildAgentBean data, String succesMessage) {
                // Rows are cleared only once a refresh succeeds, so a failed refresh keeps the old
                // list on screen.
                if (isRefresh)
                    datas.clear();
                if (data != null) {
                    if (data.content != null) {
                        // Example: a reply of 7 rows is under 10 and disables load-more; a last
                        // page of exactly 10 keeps it on, and the next empty reply (size 0) then
                        // turns it off.
                        if (data.content.size() < PAGE_SIZE) {
                            recyclerView.setLoadMoreEnabled(false);
                        }
                        datas.addAll(data.content);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        showToast(succesMessage);
                    }
                } else {
                    showToast(succesMessage);
                }
            }

            @Override
            protected void onRequestError(Throwable t) {
                showToast(t.getMessage());
                if (!isRefresh)
                    curPage--;
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Also ends the spinner when the stream finishes normally, which the success path
                // does not do itself.
                recyclerView.refreshComplete(1);
            }
        });
    }
}
