/*
 * Fragment that shows the mall bill list in a pull-to-refresh LRecyclerView. Its view is inflated
 * and bound only on the first onCreateView and then kept in fragmentView, so later calls return
 * the same hierarchy with the same adapter and data list. Pull-to-refresh and load-more both go to
 * loadData, told apart by a boolean flag.
 */
package oil.com.czh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.MallBillAdapter;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.entity.MallBillBean;

public class MallBillAll extends BaseFragment {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MallBillAdapter adapter;
    private View fragmentView;
    /**
     * List passed to MallBillAdapter in initLoad. It is created with the fragment, so it lives as
     * long as the cached fragmentView does.
     */
    private List<MallBillBean.Bill> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check makes inflation, binding and initLoad run once per fragment instance, so
        // returning to this fragment doesn't rebuild the list or register the listeners again.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_common, container, false);
            ButterKnife.bind(this, fragmentView);
            initLoad();
        }
        return fragmentView;
    }

    @Override
    protected void initLoad() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MallBillAdapter(datas);
        // The LRecyclerViewAdapter wrapper is what LRecyclerView takes, so it can manage its own
        // header and footer rows around the adapter's items.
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
    }
    private void loadData(boolean isRefresh) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
