/*
 * Shows a paged list of nearby gas stations under a banner header, and lets the user change the
 * fuel grade and the sort order. initLoad connects the list's refresh and load-more listeners to
 * loadData. loadData reloads the banner, chooses coordinates from the last event location, the
 * network provider or fixed fallbacks, and requests one page of stations from ApiClient; each page
 * is appended to datas, which the adapter displays. The fuel grade (gasNum, selectEntity) and
 * sortBy are shared by the in-list tabs, the pinned header controls and the station search launch.
 * A GpsInfoEvent, received while registered with EventBus from onStart until onDestroyView,
 * replaces mLocation and reloads the list.
 */
package oil.com.czh.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oil.com.czh.MyApplication;
import oil.com.czh.R;
import oil.com.czh.activity.AddOilDetailActivity;
import oil.com.czh.activity.MoreStationSearch;
import oil.com.czh.adapter.OilListAdapter;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.component.BannerView;
import oil.com.czh.component.TabViewTop;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.dialog.GasNumDialog;
import oil.com.czh.entity.Banner;
import oil.com.czh.entity.GasOilNum;
import oil.com.czh.entity.OilInfo;
import oil.com.czh.event.GpsInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 加油模块
* */
public class OilPage extends BaseFragment {

    private final String TAG = OilPage.class.getName();

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    /**
     * Reassigned on every onCreateView, including when the cached view is reused, so onDestroyView
     * unbinds the most recent binding.
     */
    Unbinder unbinder;
    @BindView(R.id.defaultTab)
    TabViewTop defaultTab;
    @BindView(R.id.otherTab)
    TabViewTop otherTab;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    /**
     * Cached root view that outlives onDestroyView, so a re-created view reuses the same hierarchy
     * and initLoad runs only once.
     */
    private View fragmentView;
    private BannerView bannerView;
    private View headerView;
    /**
     * Filled by initBanner; onStart starts autoplay only when this holds more than one banner.
     */
    private List<Banner.BannerWrap> banners = new ArrayList<>();
    /**
     * Passed to OilListAdapter at construction; loadData clears and appends to this same list in
     * place, then notifies lRecyclerViewAdapter.
     */
    private List<OilInfo.Oil> datas = new ArrayList<>();       //数据列表数据源

    private OilListAdapter adapter;

    /**
     * Page length sent with each request; a returned page shorter than this turns load-more off.
     */
    private final int PAGE_SIZE = 10;

    /**
     * One-based page number; advanced before a load-more request and stepped back when that
     * request errors or fails.
     */
    private int curPage = 1;            //当前页数
    private GasNumDialog dialog;        //选择汽油号弹出框
    /**
     * Fuel grade number sent with every station request; starts at 92 and is replaced by the no of
     * the entry chosen in the dialog.
     */
    private int gasNum = 92;            //选中的汽油号

    @BindView(R.id.gasNumTv)
    TextView gasNumTv;                  //汽油型号
    @BindView(R.id.filterTv)
    TextView filterTv;

    private View selectView;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Location from the latest GpsInfoEvent; stays null until the first event arrives, and
     * loadData then falls back to the network provider or fixed coordinates.
     */
    private BDLocation mLocation;
    /**
     * Alternates between "distance" and "price"; sent to the server, passed to the adapter and
     * forwarded to the station search.
     */
    private String sortBy = "distance";
    /**
     * Null until a grade is picked; on first creation the dialog is seeded with whatever value
     * this holds at that moment.
     */
    private GasOilNum.GasOilNumInfo selectEntity;
    /**
     * Measured on the first scroll callback, because the header's height is 0 before it is laid
     * out.
     */
    private int headHeight;

    @BindView(R.id.headerRl)
    RelativeLayout headerRl;

    /**
     * Set only when loadData looks up the network provider's last fix; onDestroyView checks it
     * before removing locationListener.
     */
    private LocationManager locationManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and initialises the page; later calls rebind the cached view
        // without re-running initLoad, so the listeners set there stay attached.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_oil, container, false);
            // Inflated with no parent because LRecyclerViewAdapter attaches it as the list's
            // header row.
            headerView = inflater.inflate(R.layout.oil_header_view, null);
            bannerView = (BannerView) headerView.findViewById(R.id.banner);
            unbinder = ButterKnife.bind(this, fragmentView);
            initLoad();
        } else {
            unbinder = ButterKnife.bind(this, fragmentView);
        }
        return fragmentView;
    }

    @Override
    protected void initLoad() {
        bannerView.setAutoPlayTime(4000);
        bannerView.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
            @Override
            public void onBannerClick(Banner.BannerWrap bannerWrap) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new OilListAdapter(datas);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(lRecyclerViewAdapter);
        lRecyclerViewAdapter.addHeaderView(headerView);

        // Starts enabled; loadData turns it off after a short page and back on at each refresh.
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

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores taps while the list is empty; position is then used directly as the
                // index into datas.
                if (datas == null || datas.size() == 0) {
                    return;
                }
                OilInfo.Oil oil = datas.get(position);
                Intent intent = new Intent();
                // The selected station travels as an Intent extra, so OilInfo.Oil must be
                // Serializable or Parcelable.
                intent.putExtra("gasInfo", oil);
                intent.setClass(getContext(),AddOilDetailActivity.class);
                startActivity(intent);
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Measured only once; a header height still reading 0 is read again on the next
                // callback.
                if (headHeight == 0) {
                    headHeight = headerView.getHeight();
                }
                // distanceY is compared with the header height to show or hide the pinned tab row
                // headerRl. Example: with a 400 px header, 399 hides it and 400 shows it.
                if (distanceY >= headHeight) {
                    headerRl.setVisibility(View.VISIBLE);
                } else {
                    headerRl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        // Tabs inside the list header row: 0 opens the grade dialog, 1 does nothing, 2 opens the
        // station search and 3 toggles the sort order.
        adapter.setOnTabClickListen(new OilListAdapter.onTabClickListen() {
            @Override
            public void onTabClick(int position, View view) {
                selectView = view;
                //汽油型号
                if (position == 0) {
                    // One dialog instance is shared with the gasNumTv handler and is created by
                    // whichever is tapped first.
                    if (dialog == null) {
                        dialog = new GasNumDialog(getContext(), selectEntity, 1);
                    }
                    // Replaces any listener set by gasNumTv, so the latest tap decides whether a
                    // selection also scrolls the list back to the top.
                    dialog.setOnClickListen(new GasNumDialog.onItemClickListen() {
                        @Override
                        public void onItemClick(GasOilNum.GasOilNumInfo entity) {
                            selectEntity = entity;
                            gasNum = selectEntity.no;
                            gasNumTv.setText(entity.name);
                            // Reloads from page 1 with the new grade.
                            recyclerView.refresh();
                        }
                    });
                    dialog.show();
                } else if (position == 1) {

                } else if (position == 2) {
                    Intent intent = new Intent();
                    // mLocation may still be null at this point; it is forwarded unchanged.
                    intent.putExtra("mLocation",mLocation);
                    intent.putExtra("gasNum",gasNum);
                    intent.putExtra("sortBy",sortBy);
                    intent.setClass(getContext(),MoreStationSearch.class);
                    getContext().startActivity(intent);
                } else if (position == 3) {
                    // Toggles sortBy only; the filterTv label is not changed here.
                    if (sortBy.equals("distance")) {
                        sortBy = "price";
                    } else {
                        sortBy = "distance";
                    }
                    adapter.filterSelect(sortBy);
                    recyclerView.refresh();
                }
            }
        });

        // Tapping the default tab scrolls to the top and reloads from page 1.
        defaultTab.setSelected(true);
        defaultTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.refresh();
            }
        });

        // Opens the same search screen as list tab 2, with the same three extras.
        otherTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("mLocation",mLocation);
                intent.putExtra("gasNum",gasNum);
                intent.putExtra("sortBy",sortBy);
                intent.setClass(getContext(),MoreStationSearch.class);
                getContext().startActivity(intent);
            }
        });

        // Grade selector in the pinned header row; it shares the dialog instance with list tab 0.
        gasNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    dialog = new GasNumDialog(getContext(), selectEntity, 1);
                }
                dialog.setOnClickListen(new GasNumDialog.onItemClickListen() {
                    @Override
                    public void onItemClick(GasOilNum.GasOilNumInfo entity) {
                        selectEntity = entity;
                        gasNumTv.setText(entity.name);
                        gasNum = selectEntity.no;
                        recyclerView.smoothScrollToPosition(0);
                        recyclerView.refresh();
                    }
                });
                dialog.show();
            }
        });

        filterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches sortBy, then sets the label from its own current text rather
                // than from sortBy.
                if (sortBy.equals("distance")) {
                    sortBy = "price";
                } else {
                    sortBy = "distance";
                }
                if (filterTv.getText().toString().equals("距离优先")) {
                    filterTv.setText("价格优先");
                } else {
                    filterTv.setText("距离优先");
                }
                adapter.filterSelect(sortBy);
                recyclerView.smoothScrollToPosition(0);
                recyclerView.refresh();
            }
        });
    }

    /**
     * 轮播图
     */

    private void initBanner() {
        // Called from loadData, so every refresh and every load-more request fetches the banners
        // again.
        ApiClient.getInstance().getBanner(1, 20, 0, new MyObserver<Banner>() {
            @Override
            protected void onRequestSuccess(Banner response, String message) {

                if (response == null) {
                    showToast(message);
                    return;
                }
                // A response with no content keeps the banners that are already shown.
                if (response.content == null) {
                    return;
                }

                //绑定数据
                banners = response.content;
                bannerView.setBanners(response.content);
            }

            @Override
            protected void onRequestError(Throwable e) {

            }

            @Override
            protected void onRequestFailed(String message) {
                showToast(message);
            }
        });
    }

    /**
     * 获取附近汽油站
     */
    private void loadData(boolean isRefresh) {

        initBanner();

        // A refresh resets to page 1 and re-enables load-more after a short page turned it off.
        // Load-more advances the page before the request, for example from 2 to 3, and the failure
        // callbacks step it back.
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage += 1;
        }

        // Fallback coordinates, used when neither an event location nor a last network fix is
        // available.
        double latitude=23.12,longitude=113.35;
        if (mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude =mLocation.getLongitude();
        }
        // The last network fix is read when no event location exists, or when latitude exactly
        // equals longitude; if that fix is null, the current values are kept.
        if (mLocation == null || Double.valueOf(latitude).equals(longitude)) {
            locationManager = (LocationManager) MyApplication.getInstance()
                    .getSystemService(Context.LOCATION_SERVICE);
            final Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if(location != null){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        ApiClient.getInstance().getNearByGas(latitude, longitude, gasNum, curPage, PAGE_SIZE, sortBy, new MyObserver<OilInfo>() {
            @Override
            protected void onRequestSuccess(OilInfo response, String message) {
                // On a refresh the old rows are cleared only when a response arrives, so they stay
                // visible during the request. This happens even when the response or its content
                // is null, which leaves the list empty.
                if (isRefresh) {
                    datas.clear();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (response == null) {
                    showToast(message);
                    return;
                }
                if (response.content == null) {
                    showToast(message);
                    return;
                }

                List<OilInfo.Oil> temps = response.content;
                if (temps == null) {
                    return;
                }

                // Marks the last page. Example: 7 rows against PAGE_SIZE 10 disables load-more
                // until the next refresh.
                if (temps.size() < PAGE_SIZE) {
                    recyclerView.setLoadMoreEnabled(false);
                }

                // Passes the chosen grade name to the adapter before the new rows are drawn.
                if (selectEntity != null) {
                    adapter.gasNumSelect(selectEntity.name);
                }

                datas.addAll(temps);
                lRecyclerViewAdapter.notifyDataSetChanged();

            }

            @Override
            protected void onRequestError(Throwable e) {
                // Only load-more rolls the page back, so the next load-more asks for the same page
                // again.
                if (!isRefresh) {
                    curPage -= 1;
                }
                showToast(e.getMessage());
                // Ends the refresh or load-more indicator when the request fails.
                recyclerView.refreshComplete(1);
            }

            @Override
            protected void onRequestFailed(String message) {
                if (!isRefresh) {
                    curPage -= 1;
                }
                recyclerView.refreshComplete(1);
                showToast(message);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Also ends the indicator after a successful request.
                recyclerView.refreshComplete(1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // fragmentView survives this call, so onCreateView can bind it again; onStart registers
        // with EventBus again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Reverse-geocodes the first address for a fix, using the Chinese locale. Returns null when
     * the location is null, when the geocoder returns no result or when it throws; the last two
     * cases also show a toast.
     */
    public static Address getLocation(Context context, Location location) {
        Address result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(context, Locale.CHINESE);
                List<Address> locationList = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (locationList != null && !locationList.isEmpty()) {
                    result = locationList.get(0);
                } else {
                    Toast.makeText(context, "无法定位当前位置！", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "无法定位当前位置！", Toast.LENGTH_LONG).show();
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times between destroys, so registration is checked first to avoid
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (banners.size() > 1) {
            bannerView.startPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the autoplay that onStart starts.
        bannerView.stopPlay();
    }

    /**
     * Delivered on the main thread; each event replaces mLocation and reloads the list from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsInfoChange(GpsInfoEvent event) {
        mLocation = event.location;
        recyclerView.refresh();
    }

    LocationListener locationListener = new LocationListener() {
        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        // Provider被enable时触发此函数,比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {
        }

        //当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {
        }
    };
}
