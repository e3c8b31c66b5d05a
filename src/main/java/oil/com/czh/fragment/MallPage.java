/*
 * Fragment that shows a mall search page in an embedded WebView, with an LRecyclerView list that
 * initLoad sets up in the same layout. The view is inflated once and cached in fragmentView. The
 * first creation binds the views and loads a fixed search URL. Every creation binds again through
 * ButterKnife, so the fields are restored after onDestroyView has cleared them via unbinder1.
 * Links clicked in the page stay inside the same WebView through webViewClient, which also adjusts
 * image loading during page loads and refuses pages with SSL errors.
 */
package oil.com.czh.fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import oil.com.czh.R;
import oil.com.czh.adapter.MallListAdapter;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.entity.Mall;

public class MallPage extends BaseFragment {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.web_view)
    WebView web_view;
    Unbinder unbinder;
    private final String TAG = MallPage.class.getName();
    private View fragmentView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MallListAdapter adapter;
    private ArrayList<Mall> dataList = new ArrayList<Mall>();
    /**
     * Page number for the list: loadData sets it to 1 on refresh and raises it by one on each
     * load-more.
     */
    private int curPage;
    private final int PAGE_SIZE = 10;
    Unbinder unbinder1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_mall, container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            // This runs only on the first creation. A cached view keeps its WebView and current
            // page, so returning to the fragment doesn't reload it.
            loadUrl("http://mall.example/?r=search?kw=%E8%BD%A6%E9%A5%B0%E5%93%81");
        }
        // This runs on every call, including the cached-view case. onDestroyView unbinds
        // unbinder1, which nulls the bound fields, and binding again against the kept fragmentView
        // restores them.
        unbinder1 = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    private void loadUrl(String url) {
        // The client is set before loadUrl so that link clicks and SSL errors on the first page
        // already go through webViewClient.
        web_view.setWebViewClient(webViewClient);
        WebSettings webSettings = web_view.getSettings();
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true); //启用JavaScript
            webSettings.setDomStorageEnabled(true); //启用或禁用DOM缓存
            webSettings.setUseWideViewPort(true); //支持viewport
            webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // setMixedContentMode exists only from API 21. On those versions the second call
            // replaces the first, so compatibility mode is the one in effect.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        web_view.loadUrl(url);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs starting with http are loaded, in this same WebView. Returning true for
            // every URL means other schemes are dropped rather than handed to the system.
            if (url.startsWith("http")) {
                web_view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // On API 19 and above, images load right away. Below that they are held back until
            // onPageFinished turns automatic loading back on.
            if (Build.VERSION.SDK_INT >= 19) {
                web_view.getSettings().setLoadsImagesAutomatically(true);  //显示
            } else {
                web_view.getSettings().setLoadsImagesAutomatically(false); //隐藏图片，让网页加载得更快
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Turns images back on only if onPageStarted switched them off, which happens only
            // below API 19.
            if (!web_view.getSettings().getLoadsImagesAutomatically()) {
                web_view.getSettings().setLoadsImagesAutomatically(true); //显示图片
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops loading any page whose certificate check fails, instead of
            // proceeding.
            handler.cancel();
        }
    };

    @Override
    protected void initLoad() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Five default-constructed Mall objects give the list rows to show before anything is
        // fetched.
        for (int i = 0; i < 5; i++) {
            Mall mall = new Mall();
            dataList.add(mall);
        }
        adapter = new MallListAdapter(dataList);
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

    /**
     * Refresh resets the list to page 1 and re-enables load-more; load-more only advances curPage.
     * Example: a refresh followed by two load-mores leaves curPage at 3.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            curPage = 1;
        } else {
            curPage++;
        }


        // Ends the refresh or load-more indicator that triggered this call.
        recyclerView.refreshComplete(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
