package oil.com.czh.fuel;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.baidu.location.BDLocation;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.fragment.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends FuelTest {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_oil, R.id.tab_charge, R.id.tab_mall, R.id.tab_type,
            R.id.tab_car, R.id.tab_mine};
    private static final List<Class<?>> PAGES = Arrays.asList(MallPage2.class, OilPage.class, ChargePage.class,
            MallPage.class, TypePage.class, CarPage.class, MinePage.class);

    @Test
    public void tabsShowTheirPagesTheLocationReachesThemAndMineReloadsTheUser() {
        locate();
        MainActivity2 main = login("13800001111", "123456");
        assertEquals(PAGES.subList(0, 1), shownPages(main));
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            assertEquals(PAGES.subList(i, i + 1), shownPages(main));
        }
        // without the location OilPage would search around 23.12,113.35, where there is no station
        assertEquals("附近油站 更多油站 92# 距离优先 0.48Km 中国石化天目山路加油站 天目山路128号 ¥ 6.60 ¥7.05 已优惠0.45 去加油",
                rowsShowing(main, oilPageList(main), "Km").get(1));
        click(main, R.id.tab_home);
        click(main, R.id.oillin);
        BDLocation handed = shadowOf(main).getNextStartedActivity().getParcelableExtra("mLocation");
        assertEquals(30.27, handed.getLatitude(), 1e-9);

        TextView name = main.findViewById(R.id.name);
        name.setText("");
        click(main, R.id.tab_mine);
        waitUntil(() -> "油友张三".equals(name.getText().toString()));
    }

    private static List<Class<?>> shownPages(MainActivity2 main) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (PAGES.contains(f.getClass()) && !f.isHidden()) shown.add(f.getClass());
        return shown;
    }
}
