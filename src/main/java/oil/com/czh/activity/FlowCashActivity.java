/*
 * Shows a paged list of cash-flow records in a list that refreshes on pull and loads more on
 * scroll. initView connects the list to an adapter over the shared datas list and starts a first
 * refresh. Both listeners call loadData, which moves curPage, asks ApiClient for one page with
 * type "0", and appends the rows. A refresh goes back to page 1 and clears datas only when new
 * data arrives, while load more moves forward a page and steps back if the request fails. A page
 * shorter than PAGE_SIZE turns load more off until the next refresh.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oil.com.czh.R;
import oil.com.czh.adapter.FlowListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.FlowCash;

public class FlowCashActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Rows asked for per request; a reply with fewer rows than this is taken as the last page.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based index of the page most recently requested; it only moves back when a load-more
     * request fails.
     */
    private int curPage = 1;
    private Context mContext = this;
    private FlowListAdapter adapter;
    /**
     * Backing list the adapter reads; it is changed in place and then the wrapping adapter is
     * notified.
     */
    private List<FlowCash.Flow> datas = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate runs, so recyclerView is already set if the base
        // class uses it during that call.
        setContentView(R.layout.activity_flow_cash);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FlowListAdapter(datas);
        // The wrapper lets LRecyclerView add its refresh header and load-more footer, so change
        // notices go to this wrapper rather than to adapter.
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
        // The first page is fetched through the refresh listener, so the first load takes the same
        // path as a pull-to-refresh.
        recyclerView.refresh();
    }

    private void loadData(final boolean isRefresh){
        if(isRefresh){
            // Turns load more back on, because a short page in an earlier round may have turned it
            // off.
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        }else {
            // For example, after pages 1 and 2 have loaded, curPage is 2 and this request asks for
            // page 3.
            curPage++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + curPage);
        map.put("size", PAGE_SIZE + "");
        map.put("type", "0");
        ApiClient.getInstance().getFlowCashList(map, new MyObserver<FlowCash>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
                if(!isRefresh){
                    // Undoes the increment so the next scroll asks for the same page again: if
                    // page 3 fails, curPage goes back to 2 and the retry asks for 3.
                    curPage--;
                }
                recyclerView.refreshComplete(1);
            }

            @Override
            protected void onRequestSuccess(FlowCash data, String msg) {
                if(isRefresh){
                    // Old rows are removed only on success, so a failed refresh leaves the
                    // previous list on screen.
                    datas.clear();
                }
                if (data != null) {
                    if (data.content != null) {
                        // For example, 7 rows turn load more off. Exactly 10 rows leave it on, and
                        // a following empty page then turns it off.
                        if (data.content.size() < PAGE_SIZE) {
                            recyclerView.setLoadMoreEnabled(false);
                        }
                        datas.addAll(data.content);
                        lRecyclerViewAdapter.notifyDataSetChanged();
                    } else {
                        showToast(msg);
                    }
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
                if(!isRefresh){
                    curPage--;
                }
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the refresh or load-more indicator once a successful response has been
                // handled.
                recyclerView.refreshComplete(1);
            }
        });
    }
}
