/*
 * Hosts the app's main screen. Seven pages are added once into one container, and a tap on the
 * matching child of tabBar shows that page and hides the rest. On start it also asks for a single
 * location, which it broadcasts on EventBus as a GpsInfoEvent. It also fetches the province, city
 * and district list into ShareDatasProvider for address forms. It listens for LoginOutEvent to go
 * back to the login screen, registering with EventBus in onCreate and unregistering in onDestroy.
 */
package oil.com.czh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyConstant;
import oil.com.czh.data.MyObserver;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.AddressBean;
import oil.com.czh.event.GpsInfoEvent;
import oil.com.czh.event.LoginOutEvent;
import oil.com.czh.event.PressMineTabEvent;
import oil.com.czh.fragment.CarPage;
import oil.com.czh.fragment.ChargePage;
import oil.com.czh.fragment.MallPage;
import oil.com.czh.fragment.MallPage2;
import oil.com.czh.fragment.MinePage;
import oil.com.czh.fragment.OilPage;
import oil.com.czh.fragment.TypePage;
import oil.com.czh.utils.GpsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：底部标签切换各页面
 */
public class MainActivity2 extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tabBar)
    LinearLayout tabBar;
    /**
     * Index i here pairs with child i of tabBar, so the order of this array and of the tab
     * layout's children must match, and tabBar needs at least seven children.
     */
    private Fragment[] pages = {new MallPage2(), new OilPage(), new ChargePage(), new MallPage(),
            new TypePage(), new CarPage(), new MinePage()};
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set and bound before super.onCreate, so the views already exist for anything
        // the superclass runs during creation, including initView reading tabBar.
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every page is added in one transaction, all visible at first; showPage(0) then hides all
        // but the first.
        for (int i = 0; i < pages.length; i++) {
            transaction.add(R.id.mainContent, pages[i]);
            tabBar.getChildAt(i).setOnClickListener(this);
        }
        transaction.commit();
        showPage(0);
        initLocation();
        loadCitys();
    }

    /**
     * Marks only tab index as selected and shows only its page; for example, index 2 shows
     * ChargePage and hides the other six.
     */
    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            tabBar.getChildAt(i).setSelected(i == index);
            if (i == index) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Listeners are set only on tabBar's direct children, so the position found is always a
        // page index.
        int index = tabBar.indexOfChild(v);
        showPage(index);
        if (v.getId() == R.id.tab_mine) {
            EventBus.getDefault().post(new PressMineTabEvent());
        }
    }

    /**
     * 定位一次，通知各页面
     */
    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                GpsInfoEvent event = new GpsInfoEvent();
                event.location = location;
                EventBus.getDefault().post(event);
                // Stopping after the first callback makes this a one-shot location request; pages
                // get the location only through the event.
                mLocationClient.stop();
            }
        });
        GpsUtil.getInstance().initLocation(mLocationClient);
        mLocationClient.start();
    }

    /**
     * 省市区数据，供添加地址选择
     */
    private void loadCitys() {
        ApiClient.getInstance().getCitys(new MyObserver<List<AddressBean>>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(List<AddressBean> data, String msg) {
                // The list is kept as JSON under CACHE_ADDRESS; a null list leaves any earlier
                // cache in place, and network errors are ignored.
                if (data != null) {
                    ShareDatasProvider.getInstance().saveParam(MyConstant.CACHE_ADDRESS, new Gson().toJson(data));
                }
            }

            @Override
            protected void onRequestError(Throwable e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOut(LoginOutEvent event) {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // CLEAR_TOP together with finish ends this screen, so the logged-out main page is not left
        // under the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        EventBus.getDefault().unregister(this);
    }
}
