/*
 * Shows the user's fuel bills as a paged list with pull-to-refresh and load-more. initView wires
 * both gestures to loadData and starts a refresh, which fetches page 1. Each load-more fetches the
 * next page of PAGE_SIZE rows and appends it. The shared curPage and datas fields carry the paging
 * state between requests. A page shorter than PAGE_SIZE switches load-more off until the next
 * refresh.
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
import oil.com.czh.adapter.OilBillListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.OilBill;

/**
 * 加油账单
 */
public class OilBillActivity extends BaseActivity {

  private Context mContext;
  private final int PAGE_SIZE=10;
  /**
   * 1-based number of the last page requested; it is moved back when a load-more fails.
   */
  private int curPage=1;
  private List<OilBill.Bill> datas;
  private LRecyclerViewAdapter lRecyclerViewAdapter;
  private OilBillListAdapter adapter;
  @BindView(R.id.recyclerView) LRecyclerView recyclerView;

  public OilBillActivity() {
    mContext = this;
    datas=new ArrayList<>();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Layout and binding come before super.onCreate, so the bound views are set for any setup the
    // base class triggers.
    setContentView(R.layout.activity_oil_bill);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override protected void initView() {
    super.initView();
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    adapter=new OilBillListAdapter(datas);
    lRecyclerViewAdapter =new LRecyclerViewAdapter(adapter);
    recyclerView.setAdapter(lRecyclerViewAdapter);
    recyclerView.setLoadMoreEnabled(true);
    recyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        loadData(true);
      }
    });
    recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        loadData(false);
      }
    });
    // Starts the first refresh, so the list loads on open without a pull.
    recyclerView.refresh();
  }

  private void loadData(final boolean isRefresh) {
    if(isRefresh){
      // Re-enables load-more, which a short last page may have switched off.
      recyclerView.setLoadMoreEnabled(true);
      curPage=1;
    }else{
      curPage += 1;
    }
    ApiClient.getInstance().getOilBill(curPage,PAGE_SIZE, new MyObserver<OilBill>() {
      @Override protected void onRequestFailed(String message) {
        showToast(message);
        if(!isRefresh){
          // Undoes the increment so the next load-more asks for the same page again; for example,
          // a failed request for page 3 leaves curPage at 2.
          curPage -= 1;
        }
        recyclerView.refreshComplete(1);
      }

      @Override protected void onRequestSuccess(OilBill result, String message) {
        if(isRefresh){
          datas.clear();
        }
        if (result!=null){
          if (result.content!=null){
            // A short page means there are no more rows: with PAGE_SIZE 10, a page of 7 bills
            // disables load-more.
            if (result.content.size()<PAGE_SIZE){
              recyclerView.setLoadMoreEnabled(false);
            }
            datas.addAll(result.content);
            lRecyclerViewAdapter.notifyDataSetChanged();
          }else{
            showToast(message);
          }
        }else{
          showToast(message);
        }
      }

      @Override protected void onRequestError(Throwable e) {
        showToast(e.getMessage());
        if(!isRefresh){
          curPage -= 1;
        }
        recyclerView.refreshComplete(1);
      }

      @Override public void onComplete() {
        super.onComplete();
        recyclerView.refreshComplete(1);
      }
    });
  }
}
