/*
 * Lets the user pick a location, then lists nearby gas stations from ApiClient around it, one page
 * at a time. On start it reads the device fix and list filters from the Intent. It runs a nearby
 * POI search whose results become clickable tags, and sends typed text to a suggestion search
 * whose results reach the dropdown through mHandler. Tapping a tag or a suggestion sets
 * isPressLocation and the label, then rendView swaps the panels and refreshes the list, which
 * calls loadData. loadData picks coordinates from the selection or the fix and appends pages into
 * datas; these fields are shared by all the callbacks.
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
 * 根据当前定位展示周边推荐位置，并按关键字或所选位置查询附近加油站
 */
public class MoreStationSearch2 extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.serachEt)
    AutoCompleteTextView serachEt;
    @BindView(R.id.searchLin)
    LinearLayout searchLin;
    @BindView(R.id.nowLocation)
    TextView nowLocation;
    @BindView(R.id.topRl)
    RelativeLayout topRl;
    @BindView(R.id.chooseFlowLyaout)
    TagFlowLayout chooseFlowLyaout;
    @BindView(R.id.nearLin)
    LinearLayout nearLin;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.searchIg)
    ImageView searchIg;
    @BindView(R.id.recycleLocation)
    LinearLayout recycleLocation;
    @BindView(R.id.delWord)
    ImageView delWord;
    /**
     * Wraps SearchListAdapter for the LRecyclerView; refresh and item-click listeners are attached
     * to it in initView.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Rows shown in the list; cleared on refresh and appended on each successful page, and item
     * clicks look rows up by position in it.
     */
    private List<OilInfo.Oil> datas = new ArrayList<>();
    /**
     * Page size sent to the API; a page shorter than this marks the end of the data.
     */
    private final int PAGE_SIZE = 10;
    /**
     * 1-based page number: reset on refresh, raised before a load-more and rolled back if that
     * request fails.
     */
    private int curPage = 1;
    /**
     * Passed to the API unchanged; comes from the "gasNum" extra, 1 if that extra is absent.
     */
    private int gasNum = 1;
    /**
     * Sort key for the API; replaced by the "sortBy" extra, and getStringExtra yields null when
     * that extra is missing.
     */
    private String sortBy = "distance";
    private TagAdapter tagAdapter;
    /**
     * Dropdown adapter over tagDatas; the same list object is refilled in place, so
     * notifyDataSetChanged is enough to show new suggestions.
     */
    private MyTagAdapter searchAdapter;
    //定位信息
    private BDLocation mLocation;
    /**
     * Nearby POI search; its results arrive later in listener.onGetPoiResult, not as a return
     * value.
     */
    private PoiSearch mPoiSearch;
    //检索工具类
    private SuggestionSearch mSuggestionSearch;
    //选中的地址信息
    double latitude = 23.12;
    /**
     * Coordinates sent to the station API; they start at fixed fallback values and are overwritten
     * by a tag tap, a matching suggestion or the device fix inside loadData.
     */
    double longitude = 113.35;
    /**
     * Last suggestion picked from the dropdown, null until one is picked; its key also stops the
     * text watcher from re-requesting suggestions for that exact text.
     */
    private SuggestionResult.SuggestionInfo selectInfo;
    /**
     * Nearby POIs shown as tags; each search result replaces this list rather than filling it.
     */
    private List<com.baidu.mapapi.search.core.PoiInfo> poiAddrInfoList = new ArrayList<>();
    /**
     * Raw suggestions from the latest callback; a dropdown click at position i reads entry i,
     * since tagDatas is built from this list in the same order.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfos;
    /**
     * Backing list of searchAdapter; changed only in mHandler.handleMessage.
     */
    private ArrayList<ContentTag> tagDatas = new ArrayList<>();
    /**
     * True after the user taps a tag or a suggestion, so loadData keeps the picked coordinates
     * instead of the device fix; set false again by recycleLocation.
     */
    private boolean isPressLocation = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initView() {
        super.initView();

        // Focuses the input so typing can start at once; with a threshold of 1 the dropdown
        // appears after a single character.
        serachEt.setFocusable(true);
        serachEt.setFocusable(true);
        serachEt.setFocusableInTouchMode(true);
        serachEt.requestFocus();
        serachEt.setThreshold(1); //此处也可以在自动完成文本框的属性中设置变量android:completionThreshold=”1″;

        // searchAdapter holds tagDatas itself, which mHandler later refills.
        searchAdapter = new MyTagAdapter(tagDatas, this);
        serachEt.setAdapter(searchAdapter);

        // Reads the device fix and list filters passed by the caller.
        Intent intent = getIntent();
        if (intent != null) {
            mLocation = intent.getParcelableExtra("mLocation");
            gasNum = intent.getIntExtra("gasNum", 1);
            sortBy = intent.getStringExtra("sortBy");
            // Both search clients get their result listeners here; onDestroy releases them.
            mPoiSearch = PoiSearch.newInstance();
            mSuggestionSearch = SuggestionSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(listener);
            mSuggestionSearch.setOnGetSuggestionResultListener(searchListener);
            // Without a fix there is no initial nearby search and no tag adapter until
            // recycleLocation starts a search.
            if (mLocation != null) {
                searchNeayBy(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
                nowLocation.setText(mLocation.getLocationDescribe());
                // Tags start from the still-empty list; onGetPoiResult installs a new adapter once
                // POIs arrive.
                tagAdapter = new TagAdapter<PoiInfo>(poiAddrInfoList) {
                    @Override
                    public View getView(FlowLayout parent, int position, PoiInfo o) {

                        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_common, chooseFlowLyaout, false);
                        tv.setText(o.name);
                        //选择作为定位点
                        tv.setTextSize(10);
                        tv.setTextColor(Color.parseColor("#444444"));
                        // The tap stores this POI's coordinates directly. loadData only replaces
                        // them when selectInfo.key equals the label: after picking suggestion "X",
                        // tapping tag "Y" sets the label to "Y", so Y's coordinates are sent.
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //获得位置
                                String text = ((TextView) view).getText().toString();
                                nowLocation.setText(text);
                                latitude = o.location.latitude;
                                longitude = o.location.longitude;
                                isPressLocation = true;
                                //直接选择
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
            // Pull-to-refresh restarts at page 1, and scrolling to the end fetches the next page.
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

            // Opens the tapped station's "url" in WebViewActivity with a fixed title and the
            // isLarge and isPay flags.
            lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    OilInfo.Oil oil = datas.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("url", oil.url);
                    intent.putExtra("title", "加油详情");
                    intent.putExtra("isLarge", false);
                    intent.putExtra("isPay", true);
                    intent.setClass(MoreStationSearch2.this, WebViewActivity.class);
                    startActivity(intent);
                }
            });

            searchIg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            //对输入内容动态监听
            serachEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                // Non-empty text shows the clear icon and may request suggestions. Empty text goes
                // back to the nearby-tags view and hides the station list.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.length() > 0) {
                        delWord.setVisibility(View.VISIBLE);
                        String text = serachEt.getText().toString();
                        // Skips the request when the text is exactly the chosen suggestion's key,
                        // which is what onItemClick writes back; without this check, picking a
                        // suggestion would query it again.
                        if (selectInfo == null || !selectInfo.key.equals(text)) {
                            loadLocationData();
                        }
                    } else {
                        delWord.setVisibility(View.GONE);
                        tips.setVisibility(View.VISIBLE);
                        nearLin.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            });

            //点击词组加载对应的
            serachEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // selectInfo is assigned before setText, so the text watcher finds a match and
                // sends no new request; then rendView loads stations around the pick.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //获取对应的信息
                    if (suggestionInfos != null) {
                        isPressLocation = true;
                        selectInfo = suggestionInfos.get(i);
                        nowLocation.setText(selectInfo.key);
                        serachEt.setText(selectInfo.key);
                        //查询
                        rendView();
                    }
                }
            });

            //清空输入框中的文字
            delWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text fires afterTextChanged with length 0, which restores the
                    // nearby panel.
                    serachEt.setText("");
                }
            });
        }

        //点击定位
        recycleLocation.setOnClickListener(new View.OnClickListener() {
            // Does nothing until a suggestion has been picked. It rebuilds the tags around that
            // suggestion's point, while later list loads go back to the device fix because
            // isPressLocation is cleared.
            @Override
            public void onClick(View view) {
                if (selectInfo != null) {
                    isPressLocation = false;
                    searchNeayBy(new LatLng(selectInfo.pt.latitude, selectInfo.pt.longitude));
                    tips.setVisibility(View.VISIBLE);
                    nearLin.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据输入的关键字在当前城市请求地点建议
     */
    private void loadLocationData() {
        //1.获取输入框的词组
        SuggestionSearchOption option = new SuggestionSearchOption();
        // The suggestion query is scoped to the fix's city, or to the literal "广州" when there is
        // no fix.
        if (mLocation != null) {
            option.city(mLocation.getCity());
        } else {
            option.city("广州");
        }
        option.keyword(serachEt.getText().toString());

        // The result arrives asynchronously in searchListener.
        mSuggestionSearch.requestSuggestion(option);
    }

    /**
     * Asks for the first page of up to 10 POIs matching the keyword "小区" around ll; onGetPoiResult
     * turns them into tags.
     */
    private void searchNeayBy(LatLng ll) {
        //附近查询，半径8000米
        PoiNearbySearchOption option = new PoiNearbySearchOption();
        option.keyword("小区");
        option.location(ll);
        option.radius(8000);
        option.pageNum(1);
        option.pageCapacity(10);
        mPoiSearch.searchNearby(option);
    }

    /**
     * Message code that mHandler accepts as a new suggestion list.
     */
    private final int MSG_LOAD_SUCCESS = 1;

    OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            List<com.baidu.mapapi.search.core.PoiInfo> poiInfos = poiResult
                    .getAllPoi();
            // The list reference is swapped, so the adapter built earlier would still hold the old
            // list; a new TagAdapter wraps the new one and is set on the layout.
            poiAddrInfoList = poiInfos;
            tagAdapter = new TagAdapter<PoiInfo>(poiAddrInfoList) {
                @Override
                public View getView(FlowLayout parent, int position, PoiInfo o) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_common, chooseFlowLyaout, false);
                    tv.setText(o.name);
                    tv.setTextSize(10);
                    tv.setTextColor(Color.parseColor("#444444"));
                    // Same tap handling as the adapter built in initView: stores the POI's
                    // coordinates, marks a user pick and reloads the list.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //获得位置
                            String text = ((TextView) view).getText().toString();
                            nowLocation.setText(text);
                            latitude = o.location.latitude;
                            longitude = o.location.longitude;
                            isPressLocation = true;
                            //直接选择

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
    //关键字检索建议结果
    OnGetSuggestionResultListener searchListener = new OnGetSuggestionResultListener() {
        // Copies each suggestion's key and city into a ContentTag in a fresh list and posts it to
        // mHandler, so tagDatas is changed only in handleMessage.
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            //显示到下拉列表中
            ArrayList<ContentTag> tempDatas = new ArrayList<>();
            suggestionInfos = suggestionResult.getAllSuggestions();
            // A null suggestion list posts nothing, leaving the previous dropdown items in place.
            if (suggestionInfos != null) {
                //获取key
                for (SuggestionResult.SuggestionInfo info : suggestionInfos) {
                    ContentTag tag = new ContentTag();
                    tag.title = info.key;
                    tag.subTitle = info.city;
                    tempDatas.add(tag);
                }
                //通知界面更新
                Message message = new Message();
                message.obj = tempDatas;
                message.what = MSG_LOAD_SUCCESS;
                mHandler.sendMessage(message);
            }

        }
    };

    /**
     * Created without a Looper argument while the activity is built, so handleMessage runs on that
     * thread's looper. It replaces tagDatas' contents and notifies the dropdown adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_LOAD_SUCCESS) {
                ArrayList<ContentTag> tempDatas = (ArrayList<ContentTag>) msg.obj;
                tagDatas.clear();
                tagDatas.addAll(tempDatas);
                searchAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fetches one page of stations; isRefresh restarts from page 1 and replaces the rows,
     * otherwise the next page is appended.
     */
    private void loadData(final boolean isRefresh) {
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage++;
        }
        // A picked place keeps the current coordinates, except that the chosen suggestion's point
        // wins while the label still shows its key. Otherwise the fix is used, and with no fix the
        // last values, or the field defaults, are sent.
        if (isPressLocation) {//选取的地址
            if (selectInfo != null && selectInfo.key.equals(nowLocation.getText().toString())) {
                latitude = selectInfo.pt.latitude;
                longitude = selectInfo.pt.longitude;
            }
        } else {//定位地址
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
            }
        }

        // The observer callbacks below update datas, curPage and the list's loading state.
        ApiClient.getInstance().getYNearByGas(latitude, longitude, gasNum, curPage, PAGE_SIZE, sortBy, new MyObserver<OilInfo>() {
            @Override
            protected void onRequestFailed(String message) {
                // Rolls back the load-more increment: page 2 shown, load-more asks for 3, failure
                // sets curPage back to 2 so the next attempt repeats page 3.
                if (!isRefresh) curPage--;
                showToast(message);
            }

            @Override
            protected void onRequestSuccess(OilInfo result, String info) {
                // The old rows are dropped only once the new first page has arrived.
                if (isRefresh) {
                    datas.clear();
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                if(result!=null){
                    if(result.content!=null){
                        List<OilInfo.Oil> content = result.content;
                        if (content != null) {
                            // For example, 7 stations with PAGE_SIZE 10 means this was the last
                            // page, so load-more is switched off until the next refresh.
                            if (content.size() < PAGE_SIZE) {//不足一页，没有更多数据
                                recyclerView.setLoadMoreEnabled(false);
                            }
                            datas.addAll(content);
                            lRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            protected void onRequestError(Throwable t) {
                if (!isRefresh) curPage--;
                showToast(t.getMessage());
                // Ends the list's loading indicator after an error.
                recyclerView.refreshComplete(1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                recyclerView.refreshComplete(1);
            }
        });
    }

    /**
     * Swaps the tags panel for the station list, then refresh makes the refresh listener call
     * loadData(true).
     */
    private void rendView() {
        tips.setVisibility(View.GONE);
        nearLin.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both search clients created in initView.
        mPoiSearch.destroy();
        mSuggestionSearch.destroy();
    }
}
