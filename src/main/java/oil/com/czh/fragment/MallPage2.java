/*
 * Fragment for the mall home screen: a header with a banner, shortcut buttons and a scrolling
 * notice line, shown above an LRecyclerView list of Mall items. The view is inflated and wired
 * once and kept in fragmentView; later onCreateView calls only reload the notices and bind the
 * ButterKnife fields again. loadPromotionData fetches notices into promotionList. A Timer then
 * posts a message every three seconds to handler, which runs dealAnimation to slide the next title
 * in. GPS fixes arrive through EventBus into mLocation, and onClick opens other screens from the
 * header buttons.
 */
package oil.com.czh.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import oil.com.czh.R;
import oil.com.czh.activity.AddresssListActivity;
import oil.com.czh.activity.MallBillActivity;
import oil.com.czh.activity.MallFreeActivity;
import oil.com.czh.activity.OilActivity;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.activity.ZeroBuyActivity;
import oil.com.czh.adapter.MallListAdapter;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.component.BannerView;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.Banner;
import oil.com.czh.entity.Mall;
import oil.com.czh.entity.NewsBean;
import oil.com.czh.event.GpsInfoEvent;
import oil.com.czh.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallPage2 extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.mainSearchIg)
    ImageView mainSearchIg;
    @BindView(R.id.mainSearchEt)
    EditText mainSearchEt;
    @BindView(R.id.mainSearchLin)
    LinearLayout mainSearchLin;
    Unbinder unbinder;
    Unbinder unbinder1;
    private final String TAG = MallPage2.class.getName();
    private View fragmentView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MallListAdapter adapter;
    private ArrayList<Mall> dataList = new ArrayList<Mall>();
    private int curPage;
    private final int PAGE_SIZE = 10;
    private View headerView;
    private LinearLayout tabLin;
    private LinearLayout searchLin;
    private EditText searchEt;
    private ImageView leftIg, rightIg;
    private ImageView giftIg;
    private BannerView bannerView;
    private LinearLayout oillin;
    private LinearLayout phonelin;
    private LinearLayout friendlin;
    private LinearLayout addresslin;
    private LinearLayout billlin;
    private LinearLayout servicelin;
    private LinearLayout placelin;
    private LinearLayout hotellin;
    private BDLocation mLocation;
    private TextView marqueeTv;
    private TextView noticeTitle;
    private TextView noticeTip;
    private ImageView searchIg;
    /**
     * maxInt is the notice count from the latest load, and nowInt is the index of the next title
     * to show. dealAnimation reads and advances both.
     */
    private int maxInt, nowInt = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_mall2, container, false);
            // Inflated with no parent; it joins the list only when initLoad passes it to
            // addHeaderView.
            headerView = inflater.inflate(R.layout.mall_header_view, null);
            bannerView = headerView.findViewById(R.id.banner);
            oillin = headerView.findViewById(R.id.oillin);
            friendlin = headerView.findViewById(R.id.friendlin);
            addresslin = headerView.findViewById(R.id.addresslin2);
            billlin = headerView.findViewById(R.id.billlin);
            marqueeTv = headerView.findViewById(R.id.marqueeTv);
            giftIg = headerView.findViewById(R.id.giftIg);
            leftIg = headerView.findViewById(R.id.leftIg);
            oillin.setOnClickListener(this);
            friendlin.setOnClickListener(this);
            addresslin.setOnClickListener(this);
            billlin.setOnClickListener(this);
            giftIg.setOnClickListener(this);
            leftIg.setOnClickListener(this);
            // Each notice shown is set as this view's tag, so a click opens the notice currently
            // on screen. Before any notice has been shown the tag is null and the click does
            // nothing.
            marqueeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewsBean.News news = (NewsBean.News) view.getTag();
                    if (news != null) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), WebViewActivity.class);
                        intent.putExtra("url", news.informUrl);
                        intent.putExtra("title", "公告详情");
                        startActivity(intent);
                    }
                }
            });
            unbinder = ButterKnife.bind(this, fragmentView);
            // initLoad uses headerView and bannerView from above and the bound recyclerView and
            // mainSearchLin, so it must come after both.
            initLoad();
        } else {
            // onDestroyView nulled task, so a successful load here can also start a new Timer.
            loadPromotionData(); // 重新显示时重新加载公告，公告重新开始滚动
        }
        // Runs on every call. onDestroyView unbinds unbinder1 and nulls the bound fields, so they
        // must be bound again against the kept fragmentView.
        unbinder1 = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    /**
     * Notices currently cycling in marqueeTv; cleared and refilled on each successful load.
     */
    private List<NewsBean.News> promotionList = new ArrayList<>();
    /**
     * task also acts as a flag: while it is non-null a Timer is running, and loads don't start
     * another.
     */
    private TimerTask task;
    private Timer timer;

    // 收到消息时滚动公告
    Handler handler = new Handler() {
        // The no-argument Handler uses the Looper of the thread that creates the fragment, so
        // ticks sent from the Timer's own thread are handled there, where dealAnimation can touch
        // marqueeTv. Ticks that arrive while there are no notices are ignored.
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (promotionList != null && promotionList.size() > 0) {
                dealAnimation();
            }
        }
    };

    private void loadPromotionData() {
        ApiClient.getInstance().getNews(1, 30, new MyObserver<NewsBean>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(NewsBean newsBean, String msg) {
                // Cleared before the checks, so a null or empty response leaves no notices and
                // handler stops animating.
                promotionList.clear();
                if (newsBean == null) {
                    return;
                }
                if (newsBean.content == null) {
                    return;
                }

                // promotionList was just cleared, so this returns whenever the response holds no
                // notices, and marqueeTv keeps its previous text.
                if (newsBean.content.size() == 0 && promotionList.size() == 0) {
                    return;
                }
                promotionList.addAll(newsBean.content);
                maxInt = promotionList.size();
                // The first title is shown at once and nowInt is set to 1, so the first timer tick
                // moves on to the second notice.
                if (marqueeTv != null && promotionList.get(0) != null && promotionList.get(0).title != null) {
                    marqueeTv.setText(promotionList.get(0).title);
                    marqueeTv.setTag(promotionList.get(0));
                    nowInt = 1;
                }
                // The timer is started only while the fragment has a view, and only when none is
                // already running.
                if (task == null && getView() != null) {
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    };
                    timer = new Timer();
                    // The first tick comes after 3000 ms and then every 3000 ms. Each animation
                    // takes 500 ms out plus 500 ms in, well inside the interval.
                    timer.schedule(task, 3000, 3000);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Slides marqueeTv up 100 px over 500 ms. When that ends, onAnimationEnd swaps in the next
     * title and slides the view back from 100 px below into place over another 500 ms.
     */
    private void dealAnimation() {
        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(marqueeTv, "translationY",
                0.0f, -100.0f);
        AnimatorSet animSet = new AnimatorSet();//动画集合
        animSet.play(objectAnim);
        animSet.setDuration(500);
        animSet.start();
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(marqueeTv, "translationY",
                        100f, 0);
                objectAnimator.setDuration(500);
                objectAnimator.start();

                if (promotionList == null) {
                    return;
                }
                if (promotionList.size() <= 0) {
                    return;
                }
                // Wraps after the last notice. Example with three notices (maxInt 3): after
                // loading nowInt is 1, and ticks show index 1 then 2. The next tick finds nowInt 3
                // > 2, resets it to 0, shows the first notice and sets nowInt to 1.
                if (nowInt > (maxInt - 1)) {
                    nowInt = 0;
                    if (marqueeTv != null && promotionList.get(nowInt) != null && promotionList.get(nowInt).title != null) {
                        if (marqueeTv == null) {
                            return;
                        }
                        marqueeTv.setText(promotionList.get(nowInt).title);
                        marqueeTv.setTag(promotionList.get(nowInt));
                        nowInt++;
                    }
                } else {
                    // A null notice or title leaves the text unchanged and nowInt where it is, so
                    // the same index is tried again on the next tick.
                    if (promotionList.get(nowInt) != null && promotionList.get(nowInt).title != null) {
                        if (marqueeTv == null) {
                            return;
                        }
                        marqueeTv.setText(promotionList.get(nowInt).title);
                        marqueeTv.setTag(promotionList.get(nowInt));
                        nowInt++;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void hideInputSoft() {
        // Uses the window's decor view token, so the keyboard is hidden whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    private void initBanner() {
        ApiClient.getInstance().getBanner(1, 20, 1, new MyObserver<Banner>() {
            @Override
            protected void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            protected void onRequestSuccess(Banner banner, String msg) {
                // A null banner shows msg as a toast. A banner with null content is ignored, and
                // the banner view keeps what it had.
                if (banner != null) {
                    if (banner.content != null) {
                        bannerView.setBanners(banner.content);
                    }
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onRequestError(Throwable e) {

            }
        });
    }

    /**
     * Read lazily in onScrolled, once the header has been laid out and has a height.
     */
    private int headHeight;

    @Override
    protected void initLoad() {
        hideInputSoft();
        initBanner();
        loadPromotionData();
        // While playing, the banner advances every 4000 ms; onStop halts it.
        bannerView.setAutoPlayTime(4000);
        bannerView.setOnBannerClickListener(new BannerView.OnBannerClickListener() {
            @Override
            public void onBannerClick(Banner.BannerWrap wrap) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Five default-constructed Mall objects give the list rows below the header before
        // anything is fetched.
        for (int i = 0; i < 5; i++) {
            Mall mall = new Mall();
            dataList.add(mall);
        }
        adapter = new MallListAdapter(dataList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Added after setAdapter; headerView then scrolls as the first row above the Mall items.
        lRecyclerViewAdapter.addHeaderView(headerView);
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
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {
                // Stays 0 while headerView reports no height, so the read is repeated on each
                // scroll until a real height comes back.
                if (headHeight == 0) {
                    headHeight = headerView.getHeight();
                }
                // Once the reported scroll distance reaches the header height, the separate top
                // search bar mainSearchLin appears; below it, the bar is hidden. Example: with a
                // 600 px header, 650 shows the bar and 400 hides it.
                if (distanceY >= headHeight) {
                    mainSearchLin.setVisibility(View.VISIBLE);
                } else {
                    mainSearchLin.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(int i) {
            }
        });

        // Starts the refresh set up above, so loadData(true) runs and curPage begins at 1.
        recyclerView.refresh();
    }

    /**
     * Refresh resets the list to page 1 and re-enables load-more; load-more only advances curPage.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage++;
        }

        recyclerView.refreshComplete(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the fields bound by unbinder1. onCreateView binds them again if the cached view is
        // shown later.
        unbinder1.unbind();
        EventBus.getDefault().unregister(this);
        // Stops the notice ticks. Clearing task lets the next successful loadPromotionData start a
        // new Timer.
        if (timer != null) {
            timer.cancel();
        }
        task = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the fragment, but unregistering happens only in
        // onDestroyView. The check keeps EventBus from being asked to register the same subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops banner auto-play while the fragment is not visible.
        bannerView.stopPlay();
    }

    /**
     * Delivered on the main thread. It keeps the latest fix so onClick can pass it to OilActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGpsInfoChange(GpsInfoEvent event) {
        mLocation = event.location;
    }

    @Override
    public void onClick(View view) {
        // One Intent serves every case; each case sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.oillin:
                intent.setClass(getContext(), OilActivity.class);
                // mLocation is still null if no GPS event has arrived yet.
                intent.putExtra("mLocation", mLocation);
                startActivity(intent);
                break;
            case R.id.friendlin:
                // Decodes a bundled image, saves it to the device's media store and shares the
                // returned content URI. insertImage returns null when saving fails, and a toast is
                // shown instead.
                Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(),
                        R.drawable.down_code2);
                String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        bitmap, null, null);
                if (path == null) {
                    showToast("保存图片失败");
                    break;
                }
                ShareUitls.shareImage(getContext(), Uri.parse(path), "码上下载");
                break;
            case R.id.addresslin2:
                intent.setClass(getContext(), AddresssListActivity.class);
                startActivity(intent);
                break;
            case R.id.billlin:
                intent.setClass(getContext(), MallBillActivity.class);
                startActivity(intent);
                break;
            case R.id.giftIg:
                intent.setClass(getContext(), MallFreeActivity.class);
                startActivity(intent);
                break;
            case R.id.leftIg:
                intent.setClass(getContext(), ZeroBuyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
