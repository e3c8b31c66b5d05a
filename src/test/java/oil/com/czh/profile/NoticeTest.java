package oil.com.czh.profile;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.NewsListActivity;
import oil.com.czh.activity.WebViewActivity;

import static org.junit.Assert.assertEquals;

public class NoticeTest extends JobTest {

    @Test
    public void noticeListOpensANotice() {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        click(main, R.id.newsLin);
        NewsListActivity news = next(main, NewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // The list fills after its request returns, so the test polls until exactly three rows
        // exist; rows are then checked by position, which makes their order part of the test.
        waitUntil(() -> list.getChildCount() == 3);
        String[] titles = {"端午加油优惠活动通知", "充值卡使用说明", "系统升级公告"};
        for (int i = 0; i < 3; i++)
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.content)).getText().toString());
        // The click goes to the row's lookTv rather than the row itself; index 1 is the second
        // title, whose page is expected to be notice2.html.
        list.getChildAt(1).findViewById(R.id.lookTv).performClick();
        WebViewActivity web = next(news, WebViewActivity.class);
        assertEquals("公告详情", text(web, R.id.title));
        assertEquals("http://127.0.0.1:18080/pages/notice2.html", MineTest.loadedUrl(web));
    }

    @Test
    public void homeNoticeLineOpensTheFirstNotice() {
        MainActivity2 main = login("13800001111", "123456");
        // The wait must come before the click: until the first title is bound, tapping the marquee
        // has no notice to open.
        waitUntil(() -> text(main, R.id.marqueeTv).equals("端午加油优惠活动通知"));
        click(main, R.id.marqueeTv);
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("http://127.0.0.1:18080/pages/notice1.html", MineTest.loadedUrl(web));
    }
}
