/*
 * Shows the agent's summary figures and a paged list of cash flow entries, and opens PayDialog and
 * a detail screen. initView fetches the summary, sets up the list with pull-to-refresh and
 * load-more both routed to loadData, and starts the first refresh. loadData keeps curPage in step
 * with the pages actually loaded and turns load-more off once a page comes back short. A
 * ReshAgentInfo event on EventBus runs initView again, which fetches the summary again and reloads
 * the list from the first page.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.dialog.PayDialog;
import oil.com.czh.entity.AgentInfo;
import oil.com.czh.entity.FlowCash;
import oil.com.czh.event.ReshAgentInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AgentActivity
 *
 *         My agent
 */

public class AgentActivity extends BaseActivity {
    @BindView(R.id.owerTv)
    TextView owerTv;
    @BindView(R.id.buySumTv)
    TextView buySumTv;
    @BindView(R.id.tibsSumTv)
    TextView tibsSumTv;
    @BindView(R.id.percentageTv)
    TextView percentageTv;
    @BindView(R.id.getMoneyLin)
    LinearLayout getMoneyLin;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private Context mContext = this;
    private FlowListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Rows requested per page; a page with fewer rows is taken as the last one.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Number of the last page requested; loadData moves it back when a load-more request fails.
     */
    private int curPage = 1;
    /**
     * Rows shared with FlowListAdapter; refresh clears it and each page is appended to it.
     */
    private List<FlowCash.Flow> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // The summary is fetched separately from the list, so either can fail without affecting
        // the other.
        ApiClient.getInstance().getAgentInfo(new MyObserver<AgentInfo>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(final AgentInfo agentInfo, String msg) {
                if (agentInfo != null) {
                    owerTv.setText(agentInfo.consumersCount + "");
                    buySumTv.setText(agentInfo.consumption + "");
                    tibsSumTv.setText(agentInfo.commissionTotal + "");
                    percentageTv.setText(agentInfo.commissionResidual + "");
                    // The click listener is attached only once a summary has arrived, and the
                    // dialog receives that summary.
                    getMoneyLin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final PayDialog dialog = new PayDialog(mContext, "选择提现方式", agentInfo);
                            dialog.show();
                        }
                    });
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FlowListAdapter(datas);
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
        recyclerView.refresh();

        // The title's right-side text opens AgentDetailActivity.
        titleView.setTvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AgentDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Refresh resets to page 1 and turns load-more back on; load-more moves to the next page
     * before requesting it. Example: with pages 1 and 2 shown, curPage is 2; load-more asks for
     * page 3, and if that fails curPage goes back to 2, so the next attempt asks for page 3 again.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage++;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", curPage + "");
        map.put("size", PAGE_SIZE + "");
        map.put("type", "1");
        ApiClient.getInstance().getFlowCashList(map, new MyObserver<FlowCash>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
                if (!isRefresh) {
                    curPage--;
                }
                // The loading indicator is stopped here as well, since a failed request takes this
                // path.
                recyclerView.refreshComplete(1);
            }

            @Override
            protected void onRequestSuccess(FlowCash flowCash, String msg) {
                // Old rows are cleared only once a successful refresh response arrives, so a
                // failed refresh keeps the previous list.
                if (isRefresh) {
                    datas.clear();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (flowCash != null) {
                    if (flowCash.content != null) {
                        // A page shorter than PAGE_SIZE marks the end: 7 rows turns load-more off,
                        // while a full page of 10 leaves it on, and the next, possibly empty, page
                        // ends it.
                        if (flowCash.content.size() < PAGE_SIZE) {
                            recyclerView.setLoadMoreEnabled(false);
                        }
                        datas.addAll(flowCash.content);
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
                if (!isRefresh) {
                    curPage--;
                }
                // Same rollback and indicator stop as the failure path, for transport or parsing
                // errors.
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                recyclerView.refreshComplete(1);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after the screen returns to
        // view.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResh(ReshAgentInfo event) {
        // Running initView again fetches the summary again, builds a new list adapter around the
        // same datas, and refreshes from page 1.
        initView();
    }
}
