/*
 * Checks the home page and the mall-related tabs of the main screen. It covers the home page's
 * notice line, banners and list, and which activity or action each home entry starts. It also
 * checks the mall tab's loaded URL, the manage toggle on the type and cart pages, and that the
 * comprehensive mall activity is declared and starts. page() finds a page fragment's view by type,
 * and startedClass() clicks a view and reports the started intent's class name, or its action when
 * the intent has no component. MallProductTest reuses page().
 */
package oil.com.czh.mall;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.AddresssListActivity;
import oil.com.czh.activity.ComprehensiveMallActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.MallBillActivity;
import oil.com.czh.activity.OilActivity;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.fragment.CarPage;
import oil.com.czh.fragment.MallPage;
import oil.com.czh.fragment.MallPage2;
import oil.com.czh.fragment.TypePage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MallHomeTest extends JobTest {

    /** The view of the main screen's page of the given type. */
    static View page(MainActivity2 main, Class<? extends Fragment> type) {
        // The first fragment of the type is taken; a missing one fails the test instead of
        // returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not found");
    }

    static String startedClass(MainActivity2 main, View page, int id) {
        page.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A chooser intent has no component, so its action is returned instead, letting one helper
        // cover both kinds of entry.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void homePageShowsBannerNoticeRowsAndOpensEntries() {
        MainActivity2 main = login("13800001111", "123456");
        View home = page(main, MallPage2.class);
        TextView notice = home.findViewById(R.id.marqueeTv);
        // The notice text is set later than the view, so any text must appear before the first
        // notice is asserted.
        waitUntil(() -> notice.getText().length() > 0);
        assertEquals("端午加油优惠活动通知", notice.getText().toString());
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount()); // the two banners of type 1
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(1 + 5, list.getAdapter().getItemCount()); // header and the five local rows
        // Child 1 is the first local row after the header, a plain TextView reading 0.
        assertEquals("0", ((TextView) list.getChildAt(1)).getText().toString());

        assertEquals(OilActivity.class.getName(), startedClass(main, home, R.id.oillin));
        assertEquals(AddresssListActivity.class.getName(), startedClass(main, home, R.id.addresslin2));
        assertEquals(MallBillActivity.class.getName(), startedClass(main, home, R.id.billlin));
        assertEquals(Intent.ACTION_CHOOSER, startedClass(main, home, R.id.friendlin)); // the download QR shared
        // Clicking the notice opens WebViewActivity with the shown notice's page as the url extra.
        notice.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/pages/notice1.html", web.getStringExtra("url"));
        waitUntil(() -> { // the line turns to the next notice every few seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return notice.getText().toString().equals("充值卡使用说明");
        });
        notice.performClick();
        // After the line turns, a click opens the second notice's page, so the click follows the
        // notice currently shown.
        assertEquals("http://127.0.0.1:18080/pages/notice2.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void mallTabLoadsTheMallPage() {
        MainActivity2 main = login("13800001111", "123456");
        click(main, R.id.tab_mall);
        WebView web = page(main, MallPage.class).findViewById(R.id.web_view);
        // The keyword in the query is URL-encoded as UTF-8 bytes.
        assertEquals("http://mall.example/?r=search?kw=%E8%BD%A6%E9%A5%B0%E5%93%81", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void manageSwitchesCartAndTypePagesToDelete() {
        MainActivity2 main = login("13800001111", "123456");
        // Both pages use the same ids and the same toggle, so one loop checks each in turn.
        for (Class<? extends Fragment> type : new Class[]{TypePage.class, CarPage.class}) {
            click(main, type == TypePage.class ? R.id.tab_type : R.id.tab_car);
            View page = page(main, type);
            TextView manage = page.findViewById(R.id.righttv);
            assertEquals("管理", manage.getText().toString());
            // Manage turns the label to 完成, hides the price line and pay button and shows delete;
            // a second click restores all three.
            manage.performClick();
            assertEquals("完成", manage.getText().toString());
            assertEquals(View.GONE, page.findViewById(R.id.priceLin).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.payBtn).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.delBtn).getVisibility());
            manage.performClick();
            assertEquals("管理", manage.getText().toString());
            assertEquals(View.VISIBLE, page.findViewById(R.id.priceLin).getVisibility());
            assertEquals(View.VISIBLE, page.findViewById(R.id.payBtn).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.delBtn).getVisibility());
        }
    }

    @Test
    public void comprehensiveMallIsRegisteredAndOpens() throws Exception {
        ComprehensiveMallActivity mall = start(ComprehensiveMallActivity.class);
        // The title sits inside the titleView block, so the lookup goes through it.
        assertEquals("综合商城", ((TextView) mall.findViewById(R.id.titleView).findViewById(R.id.title)).getText().toString());
        mall.getPackageManager().getActivityInfo(mall.getComponentName(), 0); // throws when not in the manifest
    }
}
