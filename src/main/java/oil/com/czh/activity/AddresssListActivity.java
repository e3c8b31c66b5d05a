/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit, delete or
 * mark one as default. The add button opens AddressAddActivity empty, while the edit action passes
 * the row's AddressInfo under "address", which puts that screen in edit mode. After a successful
 * save that screen posts RefreshAddressEvent. This activity listens on EventBus from onStart until
 * onDestroy and answers the event by refreshing, which fetches the whole list again through
 * loadData. Delete and default changes call the server first and then update the local datas list
 * that the adapter draws from.
 */
package oil.com.czh.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.AddressListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.AddressInfo;
import oil.com.czh.event.RefreshAddressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AddresssListActivity
 *
 *         address list
 */

public class AddresssListActivity extends BaseActivity {
    @BindView(R.id.addressLst)
    LRecyclerView addressLst;
    @BindView(R.id.add)
    TextView add;
    /**
     * Kept so the anonymous listeners can start activities and build the layout manager with this
     * activity.
     */
    private Context mContext = this;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private AddressListAdapter adapter;
    /**
     * Single list shared with AddressListAdapter; it is changed in place and the wrapper adapter
     * is notified, and it is never replaced, so the adapter always sees the current rows.
     */
    private List<AddressInfo> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddressAddActivity.class);
                startActivity(intent);
            }
        });
        adapter = new AddressListAdapter(datas);
        // The inner adapter is wrapped so the LRecyclerView can add its own refresh and load views
        // around the rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        addressLst.setLayoutManager(new LinearLayoutManager(mContext));
        addressLst.setAdapter(lRecyclerViewAdapter);

        addressLst.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        adapter.setOnDelClickListen(new AddressListAdapter.onDelClickListen() {
            @Override
            public void onDelClick(AddressInfo addressInfo) {
                delData(addressInfo);
            }
        });

        adapter.setOnEditClickListen(new AddressListAdapter.onEditClickListen() {
            @Override
            public void onEditClick(AddressInfo addressInfo) {
                Intent intent = new Intent();
                intent.setClass(mContext, AddressAddActivity.class);
                intent.putExtra("address", addressInfo);
                startActivity(intent);
            }
        });

        adapter.setOnDefultClickListen(new AddressListAdapter.onDefultClickListen() {
            @Override
            public void onDefultClick(AddressInfo addressInfo) {
                defaultData(addressInfo.id);
            }
        });
        // Starts the refresh listener, so the first load also runs through loadData.
        addressLst.refresh();
    }

    /**
     * Asks the server to make addrsId the default, then mirrors that choice in the local rows on
     * success.
     */
    private void defaultData(int addrsId) {
        ApiClient.getInstance().defaultAddress(addrsId, new MyObserver<AddressInfo>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
                // Redraws the rows from the unchanged data after a failed request.
                lRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onRequestSuccess(AddressInfo addressInfo, String msg) {
                showToast(msg);
                // On success only the row whose id matches is marked default and every other row
                // is cleared; for ids 3, 5 and 8 with addrsId 5, only 5 ends up marked.
                for (AddressInfo info : datas) {
                    info.isDefault = info.id == addrsId;
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    private void delData(final AddressInfo addressInfo) {
        ApiClient.getInstance().delAddress(addressInfo.id, new MyObserver<Object>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Object baseBean, String msg) {
                showToast(msg);
                // The row is dropped locally only after the server confirms, so a failed delete
                // leaves the list as it was.
                datas.remove(addressInfo);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }
        });
    }

    private void loadData() {
        ApiClient.getInstance().getAddressList(new MyObserver<List<AddressInfo>>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(List<AddressInfo> addressInfoList, String msg) {
                // A null list counts as failure and keeps the current rows; a non-null list, even
                // an empty one, replaces all of them.
                if (addressInfoList != null) {
                    datas.clear();
                    datas.addAll(addressInfoList);
                    lRecyclerViewAdapter.notifyDataSetChanged();
                } else {
                    showToast("获取地址列表失败");
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
                // The refresh indicator is stopped on the error path as well as in onComplete.
                addressLst.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                addressLst.refreshComplete(1);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdd(RefreshAddressEvent event) {
        addressLst.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible again; the check avoids registering
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only when the activity is destroyed, so refresh events are still received
        // while the add screen is on top.
        EventBus.getDefault().unregister(this);
    }
}
