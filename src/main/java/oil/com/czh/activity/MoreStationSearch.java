/*
 * Lets the user pick a location and lists nearby fuel stations for it, page by page. A nearby
 * place search around the passed-in location fills a row of tags, and typed text sends suggestion
 * requests whose results reach the autocomplete list through a Handler. Picking a tag or
 * suggestion sets isPressLocation and switches to the station list. The list's refresh then calls
 * loadData, which chooses the coordinates and asks ApiClient for one page. curPage,
 * latitude/longitude, selectInfo and isPressLocation are shared between these callbacks and decide
 * which point is searched.
 */
package oil.com.czh.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.adapter.MyTagAdapter;
import oil.com.czh.adapter.SearchListAdapter;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.TitleView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.ContentTag;
import oil.com.czh.entity.OilInfo;

/**
 * 更多网点
 */

public class MoreStationSearch extends BaseActivity {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.delWord)
    ImageView delWord;
    @BindView(R.id.searchIg)
    ImageView searchIg;
    @BindView(R.id.serachEt)
    AutoCompleteTextView serachEt;
    @BindView(R.id.recycleLocation)
    LinearLayout recycleLocation;
    @BindView(R.id.chooseFlowLyaout)
    TagFlowLayout chooseFlowLyaout;
    @BindView(R.id.searchLin)
    LinearLayout searchLin;
    @BindView(R.id.nowLocation)
    TextView nowLocation;
    @BindView(R.id.nearLin)
    LinearLayout nearLin;
    /**
     * Backing list of the station adapter; a refresh empties it and each page is appended to it.
     */
    private List<OilInfo.Oil> datas = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page size sent to the server; a page that comes back shorter than this turns load-more off.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Page number, starting at 1; loadData moves it forward before a request and moves it back
     * when a load-more request fails.
     */
    private int curPage = 1;
    /**
     * Fuel grade sent with each station request; the intent extra "gasNum" replaces it, falling
     * back to the same default.
     */
    private int gasNum = 92;
    private String sortBy = "distance";
    private BDLocation mLocation;
    /**
     * Fallback coordinates for the station request, used when neither a picked place nor mLocation
     * supplies a point.
     */
    double latitude = 23.12;
    double longitude = 113.35;
    private PoiSearch mPoiSearch;
    /**
     * Replaced by the place list of each nearby-search result and shown as the tag row.
     */
    private List<PoiInfo> poiAddrInfoList = new ArrayList<>();
    private TagAdapter tagAdapter;
    private SuggestionSearch mSuggestionSearch;
    /**
     * Backing list of the autocomplete adapter; it is emptied and refilled in place on each
     * suggestion result.
     */
    private ArrayList<ContentTag> tagDatas = new ArrayList<>();
    private MyTagAdapter searchAdapter;
    /**
     * Suggestions from the latest result, indexed by autocomplete position, in the same order as
     * the tags built from them.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;
    /**
     * The suggestion the user picked last; its key is compared with the box text and with
     * nowLocation to decide whether to request again or which coordinates to use.
     */
    private SuggestionResult.SuggestionInfo selectInfo;
    /**
     * True once the user has picked a tag or suggestion; loadData then keeps the picked point
     * instead of the device location.
     */
    private boolean isPressLocation=false;

    private final int MSG_LOAD_SUCCESS = 1;

    /**
     * The layout is set and the views are bound before the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        super.initView();
        serachEt.setFocusable(true);
        serachEt.setFocusable(true);
        serachEt.setFocusableInTouchMode(true);
        serachEt.requestFocus();
        // The suggestion dropdown may open after a single typed character.
        serachEt.setThreshold(1);
        searchAdapter = new MyTagAdapter(tagDatas, this);
        serachEt.setAdapter(searchAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            mLocation = intent.getParcelableExtra("mLocation");
            gasNum = intent.getIntExtra("gasNum", 92);
            sortBy = intent.getStringExtra("sortBy");
            // Both search clients are created only when an intent is present; onDestroy releases
            // them.
            mPoiSearch = PoiSearch.newInstance();
            mSuggestionSearch = SuggestionSearch.newInstance();
            // Listeners are registered before the first nearby search so that its result reaches
            // the tag row.
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
            mSuggestionSearch.setOnGetSuggestionResultListener(searchListener);
            if (mLocation != null) {
                // The nearby search answers later through listener, which swaps in a new tag
                // adapter; the adapter built below starts from the current, possibly empty, list.
                searchNeayBy(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
                nowLocation.setText(mLocation.getLocationDescribe());
                // A tag click copies the place name into nowLocation and stores the place's
                // coordinates. In loadData those coordinates survive, because the selectInfo
                // override there applies only when nowLocation equals the picked suggestion's key.
                tagAdapter = new TagAdapter<PoiInfo>(poiAddrInfoList) {
                    @Override
                    public View getView(FlowLayout parent, int position, PoiInfo poiInfo) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_common,
                                chooseFlowLyaout, false);
                        tv.setText(poiInfo.name);
                        tv.setTextSize(10);
                        tv.setTextColor(Color.parseColor("#444444"));
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                 String content = ((TextView) v).getText().toString();
                                 nowLocation.setText(content);
                                 latitude = poiInfo.location.latitude;
                                 longitude = poiInfo.location.longitude;
                                 isPressLocation = true;
                                 rendView();
                            }
                        });
                        return tv;
                    }
                };
                chooseFlowLyaout.setAdapter(tagAdapter);

            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            SearchListAdapter adapter = new SearchListAdapter(datas);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(lRecyclerViewAdapter);
            recyclerView.setLoadMoreEnabled(true);
            // Pull-to-refresh reloads from page 1; load-more asks for the next page.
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
                    // The position indexes datas directly, and the chosen station is passed on
                    // under the extra "gasInfo".
                    OilInfo.Oil gasInfo = datas.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("gasInfo", gasInfo);
                    intent.setClass(MoreStationSearch.this, AddOilDetailActivity.class);
                    startActivity(intent);
                }
            });

            searchIg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            serachEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Non-empty text shows the clear button and asks for suggestions. When the
                    // text equals the picked suggestion's key, no request is made: the setText
                    // call in the item-click handler fires this watcher, and a request there would
                    // reopen the dropdown.
                    if (s.length() > 0) {
                        delWord.setVisibility(View.VISIBLE);
                        String content=serachEt.getText().toString();
                        if(selectInfo==null||!selectInfo.key.equals(content)){
                            loadLocationData();
                        }
                    } else {
                        // Emptied text returns to the tag view and hides the station list.
                        delWord.setVisibility(View.GONE);
                        tips.setVisibility(View.VISIBLE);
                        nearLin.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });
            serachEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Guarded because no suggestion result may have arrived yet.
                    if (suggestionInfos != null) {
                        isPressLocation=true;
                        // selectInfo is set before setText so that the watcher sees a matching key
                        // and skips a new request.
                        selectInfo = suggestionInfos.get(position);
                        nowLocation.setText(selectInfo.key);
                        serachEt.setText(selectInfo.key);
                        rendView();
                    }
                }
            });
            delWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting empty text runs the watcher's empty branch, which restores the tag
                    // view.
                    serachEt.setText("");
                }
            });
        }
        recycleLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回到所选地址的周边搜索
                if(selectInfo!=null){
                    isPressLocation=false;
                    searchNeayBy(new LatLng(selectInfo.pt.latitude,selectInfo.pt.longitude));
                    tips.setVisibility(View.VISIBLE);
                    nearLin.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests suggestions for the current box text, scoped to mLocation's city or, without a
     * location, to a fixed default city; results arrive in searchListener.
     */
    private void loadLocationData() {
        SuggestionSearchOption suggestionSearchOption = new SuggestionSearchOption();
        if (mLocation != null) {
            suggestionSearchOption.city(mLocation.getCity());
        } else {
            suggestionSearchOption.city("广州");
        }
        suggestionSearchOption.keyword(serachEt.getText().toString());
        mSuggestionSearch.requestSuggestion(suggestionSearchOption);
    }

    /**
     * Requests the first page of at most 10 places matching a fixed keyword within 8000 m of
     * latLng; results arrive in listener.onGetPoiResult.
     */
    private void searchNeayBy(LatLng latLng) {
        // 周边搜索
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption();
        nearbySearchOption.keyword("小区");
        nearbySearchOption.location(latLng);
        nearbySearchOption.radius(8000);  //检索半径，单位是米
        nearbySearchOption.pageNum(1);
        nearbySearchOption.pageCapacity(10);
        mPoiSearch.searchNearby(nearbySearchOption);
    }

    /**
     * Fetches one page of stations around the chosen point. For example, a refresh sets curPage to
     * 1 and a load-more moves it to 2; if that request fails, it goes back to 1, so the next
     * load-more asks for page 2 again.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage++;
        }
        // After a pick, the suggestion's point replaces the coordinates only if nowLocation still
        // shows that suggestion's key; otherwise the coordinates a tag click stored are kept.
        // Without a pick, mLocation wins when present, else the last or default coordinates are
        // used.
        if(isPressLocation){
            if(selectInfo!=null&&selectInfo.key.equals(nowLocation.getText().toString())){
                latitude=selectInfo.pt.latitude;
                longitude=selectInfo.pt.longitude;
            }
        }else{
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
            }
        }
        ApiClient.getInstance().getNearByGas(latitude, longitude,gasNum, curPage, PAGE_SIZE, sortBy, new MyObserver<OilInfo>() {
            @Override
            protected void onRequestSuccess(OilInfo response, String msg) {
                // Clearing on refresh happens before the null checks, so old rows vanish even when
                // the response carries no content.
                if (isRefresh) {
                    datas.clear();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if (response != null) {
                    OilInfo info = response;
                    if (info.content != null) {
                        List<OilInfo.Oil> content = info.content;
                        if (content != null) {
                            // For example, 7 stations with PAGE_SIZE 10 turns load-more off.
                            // Exactly 10 keeps it on, so the list ends only when a later page
                            // comes back short.
                            if (content.size() < PAGE_SIZE) {
                                recyclerView.setLoadMoreEnabled(false);
                            }
                            datas.addAll(content);
                            lRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            protected void onRequestFailed(String response) {
                // Undoes the page increment so the next load-more retries the same page.
                if (!isRefresh) curPage--;
                showToast(response);
            }

            @Override
            protected void onRequestError(Throwable e) {
                if (!isRefresh) curPage--;
                showToast(e.getMessage());
                // Ends the refresh or load-more indicator, since an error may not reach
                // onComplete.
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the indicator after a completed request.
                recyclerView.refreshComplete(1);
            }
        });
    }

    /**
     * Each result replaces the tag list reference and installs a fresh TagAdapter built on it. The
     * click behaviour matches the adapter built in initView.
     */
    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            List<PoiInfo> infoList = result.getAllPoi();
            poiAddrInfoList=infoList;
            tagAdapter = new TagAdapter<PoiInfo>(poiAddrInfoList) {
                @Override
                public View getView(FlowLayout parent, int position, PoiInfo poiInfo) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_common,
                            chooseFlowLyaout, false);
                    tv.setText(poiInfo.name);
                    tv.setTextSize(10);
                    tv.setTextColor(Color.parseColor("#444444"));
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = ((TextView) v).getText().toString();
                            nowLocation.setText(content);
                            latitude = poiInfo.location.latitude;
                            longitude = poiInfo.location.longitude;
                            isPressLocation = true;
                            rendView();
                        }
                    });
                    return tv;
                }
            };
            chooseFlowLyaout.setAdapter(tagAdapter);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }


    };
    /**
     * Turns each suggestion into a tag with the key as title and the city as subtitle, then posts
     * the list to mHandler instead of touching the adapter here. When the result has no
     * suggestions, nothing is posted and the dropdown keeps its previous items.
     */
    OnGetSuggestionResultListener searchListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            ArrayList<ContentTag> list = new ArrayList<>();
            suggestionInfos = suggestionResult.getAllSuggestions();
            if (suggestionInfos != null) {
                for (SuggestionResult.SuggestionInfo info : suggestionInfos) {
                    ContentTag tag = new ContentTag();
                    tag.title = info.key;
                    tag.subTitle = info.city;
                    list.add(tag);
                }
                Message msg = new Message();
                msg.obj = list;
                msg.what = MSG_LOAD_SUCCESS;
                mHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Created during construction of the activity, so it runs on the main thread. The what value 1
     * checked below equals MSG_LOAD_SUCCESS. tagDatas is refilled in place because searchAdapter
     * holds that same list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ArrayList<ContentTag> list = (ArrayList<ContentTag>) msg.obj;
                tagDatas.clear();
                tagDatas.addAll(list);
                searchAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Switches from the tag view to the station list. refresh() starts a pull-to-refresh, which
     * reaches loadData(true) through the listener set in initView.
     */
    private void rendView(){
        //渲染显示
        tips.setVisibility(View.GONE);
        nearLin.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refresh();
    }
    /**
     * Releases both search clients created in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放检索
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
    }
}
