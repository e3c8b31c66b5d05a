/*
 * Drives the main screen after a located login. Each bottom tab must leave exactly its own page
 * fragment unhidden, the oil page and the oil entry must pick up the phone's location, and the
 * mine tab must reload the user's name. A second test sends the pages to the back stack and brings
 * them back twice, posting a refresh event while their views are gone. It then checks that the
 * rotating notice, card recharge and the oil page's order toggle still work. TABS and PAGES are
 * parallel, and shownPages reads the unhidden pages from the fragment manager.
 */
package oil.com.czh.fuel;

import android.os.Looper;
import android.util.Log;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.event.RefreshMineEvent;
import oil.com.czh.fragment.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends FuelTest {
    /**
     * Same order as PAGES: clicking TABS[i] must leave only PAGES.get(i) unhidden, so tab_home
     * pairs with MallPage2.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_oil, R.id.tab_charge, R.id.tab_mall, R.id.tab_type,
            R.id.tab_car, R.id.tab_mine};
    private static final List<Class<?>> PAGES = Arrays.asList(MallPage2.class, OilPage.class, ChargePage.class,
            MallPage.class, TypePage.class, CarPage.class, MinePage.class);

    @Test
    public void tabsShowTheirPagesTheLocationReachesThemAndMineReloadsTheUser() {
        locate();
        MainActivity2 main = login("13800001111", "123456");
        // Right after login, before any tab is clicked, only the home page is shown.
        assertEquals(PAGES.subList(0, 1), shownPages(main));
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            // subList(i, i + 1) is a one-element list, so any other page left visible makes the
            // lists differ; for i = 1 only [OilPage] passes.
            assertEquals(PAGES.subList(i, i + 1), shownPages(main));
        }
        // without the location OilPage would search around 23.12,113.35, where there is no station
        assertEquals("附近油站 更多油站 92# 距离优先 0.48Km 中国石化天目山路加油站 天目山路128号 ¥ 6.60 ¥7.05 已优惠0.45 去加油",
                rowsShowing(main, oilPageList(main), "Km").get(1));
        click(main, R.id.tab_home);
        click(main, R.id.oillin);
        // The oil entry hands the location on as a parcelled BDLocation extra, whose latitude must
        // be the 30.27 that locate() set.
        BDLocation handed = shadowOf(main).getNextStartedActivity().getParcelableExtra("mLocation");
        assertEquals(30.27, handed.getLatitude(), 1e-9);

        TextView name = main.findViewById(R.id.name);
        // Blanking the name first makes the wait below prove a fresh load on opening the mine tab,
        // not a value left from login.
        name.setText("");
        click(main, R.id.tab_mine);
        waitUntil(() -> "油友张三".equals(name.getText().toString()));
    }

    @Test
    public void pagesWorkAgainWhenTheirViewsAreMadeAgain() {
        locate();
        MainActivity2 main = login("13800001111", "123456");
        TextView notice = main.findViewById(R.id.marqueeTv);
        waitUntil(() -> notice.getText().length() > 0);
        FragmentManager fm = main.getSupportFragmentManager();
        for (int i = 0; i < 2; i++) { // the pages go to the back stack (their views destroyed) and come back, twice
            // Replacing mainContent with an empty fragment on the back stack destroys the pages'
            // views while their fragments stay in the manager.
            fm.beginTransaction().replace(R.id.mainContent, new Fragment()).addToBackStack(null).commit();
            fm.executePendingTransactions();
            EventBus.getDefault().post(new RefreshMineEvent()); // as a new nickname does
            fm.popBackStackImmediate();
        }
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR)); // none failed
        waitUntil(() -> { // the notice line turns again
            // Each pass moves the main looper's clock on by one second, so the notice's timed turn
            // can fire without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return notice.getText().toString().equals("充值卡使用说明");
        });
        click(main, R.id.tab_charge);
        type(main, R.id.cardNum, "CARD0001");
        type(main, R.id.cardCode, "111111");
        click(main, R.id.chargeTv);
        waitForToast("充值成功");
        // A successful recharge clears the card field and raises the balance to 600.00, showing
        // that the charge page still updates after its view was remade.
        assertEquals("", text(main, R.id.cardNum));
        waitUntil(() -> text(main, R.id.oCoinTv).equals("600.00"));
        tap(oilPageList(main), "距离优先");
        assertTrue(rowsShowing(main, oilPageList(main), "价格优先 8.82Km").get(1).contains("中国石化江南大道加油站"));
    }

    /**
     * Only fragments whose class is in PAGES and that are not hidden are collected; any other
     * fragment in the manager is ignored.
     */
    private static List<Class<?>> shownPages(MainActivity2 main) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (PAGES.contains(f.getClass()) && !f.isHidden()) shown.add(f.getClass());
        return shown;
    }
}
