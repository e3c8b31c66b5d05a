/*
 * Checks the station lists of OilActivity and OilPage: distance order with a banner and more rows
 * on scrolling, the price-first toggle, and choosing an oil number in both lists. It also checks
 * the station detail's per-fuel tabs and guns, and navigation through map apps once they are
 * installed. Rows come from rowsShowing, where row 0 is the banner and row 1 joins the header with
 * the first station. FIRST is the nearest station's row text, used to recognise distance order.
 * install() registers a package with the shadow package manager.
 */
package oil.com.czh.fuel;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StationsTest extends FuelTest {
    private static final String FIRST = "0.48Km 中国石化天目山路加油站 天目山路128号 ¥ 6.60 ¥7.05 已优惠0.45";

    @Test
    public void nearbyStationsNearestFirstWithBannerAndNextPage() {
        OilActivity oil = oilActivity("13800001111", "123456");
        List<String> rows = rowsShowing(oil, list(oil), "Km");
        // Row 1 joins the header's texts (list tabs, oil number, order) with the first station and
        // its button.
        assertEquals("附近油站 更多油站 92# 距离优先 " + FIRST + " 去加油", rows.get(1));
        assertEquals("1.47Km 中国石油文一路加油站 文一路300号 ¥ 6.40 ¥7.05 已优惠0.65", rows.get(2));
        // Eleven rows are bound in the 4000 px window before any scrolling.
        assertEquals(11, rows.size());
        assertEquals(2, ((ViewGroup) oil.findViewById(R.id.banner)).getChildCount());

        // A shorter window lets the large scroll reach the list's end, where the 富阳 station
        // appears as row 11.
        layout(oil.getWindow().getDecorView(), 800);
        list(oil).scrollBy(0, 10000);
        rows = rowsShowing(oil, list(oil), "富阳");
        assertEquals("30.53Km 中国石化富阳加油站 富春街道江滨西大道1号 ¥ 6.66 ¥7.05 已优惠0.39", rows.get(11));
    }

    @Test
    public void priceFirstOrdersByDiscountedPriceAndSaysSo() {
        OilActivity oil = oilActivity("13800001111", "123456");
        tap(list(oil), "距离优先");
        // Waiting for the new label next to 8.82Km proves both that the toggle changed and that
        // the list was re-sorted.
        List<String> rows = rowsShowing(oil, list(oil), "价格优先 8.82Km");
        assertTrue(rows.get(1).contains("价格优先 8.82Km 中国石化江南大道加油站 江南大道3688号 ¥ 6.30"));
        // A 2.94Km station below the 8.82Km one shows price order, not distance.
        assertTrue(rows.get(2).startsWith("2.94Km 中化秋涛路加油站 秋涛路258号 ¥ 6.35"));
        tap(list(oil), "价格优先");
        // Tapping again returns to distance order with FIRST on top.
        assertTrue(rowsShowing(oil, list(oil), "距离优先 0.48Km").get(1).endsWith("距离优先 " + FIRST + " 去加油"));
    }

    @Test
    public void chosenOilNumberAndSecondListWithItsOwnNumbers() {
        OilActivity oil = oilActivity("13800001111", "123456");
        tap(list(oil), "92#");
        // The number dialog is recognised by its CNG option; choosing 95# leaves only the stations
        // selling it, six rows with the banner.
        tap(dialog("CNG"), "95#");
        List<String> rows = rowsShowing(oil, list(oil), "¥7.52");
        assertEquals(6, rows.size());
        assertTrue(rows.get(1).contains("95# 距离优先 0.48Km 中国石化天目山路加油站 天目山路128号 ¥ 7.05 ¥7.52 已优惠0.47"));

        tap(list(oil), "更多油站");
        assertEquals("附近油站 更多油站 92# 距离优先 1.74Km 壳牌莫干山路加油站 莫干山路455号 ¥ 6.55 ¥7.05 已优惠0.50 去加油",
                rowsShowing(oil, list(oil), "壳牌").get(1));
        tap(list(oil), "92#");
        View numbers = dialog("LNG");
        // The second list's dialog offers its own set, with LNG instead of CNG, asserted in full.
        assertEquals("选择油号 汽油 92# 95# 柴油 0# 天然气 LNG", texts(numbers));
        tap(numbers, "95#");
        rows = rowsShowing(oil, list(oil), "¥7.52");
        assertTrue(rows.get(1).contains("95# 距离优先 1.74Km 壳牌莫干山路加油站 莫干山路455号 ¥ 7.00 ¥7.52"));
        // Only two of the second list's stations sell 95#, plus the banner row.
        assertEquals(3, rows.size());
    }

    @Test
    public void oilPageFollowsItsOrderAndOilNumber() {
        locate();
        MainActivity2 main = login("13800001111", "123456");
        RecyclerView list = oilPageList(main);
        rowsShowing(main, list, "Km");
        tap(list, "距离优先");
        assertTrue(rowsShowing(main, list, "价格优先 8.82Km").get(1).contains("中国石化江南大道加油站 江南大道3688号 ¥ 6.30"));
        tap(list, "92#");
        tap(dialog("CNG"), "98#");
        List<String> rows = rowsShowing(main, list, "¥8.20");
        assertEquals("附近油站 更多油站 98# 价格优先 1.47Km 中国石油文一路加油站 文一路300号 ¥ 7.70 ¥8.20 已优惠0.50 去加油", rows.get(1));
        // 98# in price order leaves a single station under the banner.
        assertEquals(2, rows.size());
    }

    @Test
    public void stationDetailShowsEachTabsPricesAndGuns() {
        AddOilDetailActivity detail = detail(oilActivity("13800001111", "123456"));
        // The fixed part above the prices; each tab or number changes only what follows it.
        String top = "油站详情 中国石化天目山路加油站 天目山路128号 0.48Km 汽油 柴油 天然气 ";
        assertEquals(top + "6.60 ¥7.05 已优惠0.45 选择油号 92# 95# 选择枪号 1 2 3", texts(screen(detail)));
        tap(screen(detail), "95#");
        // Choosing 95# swaps the prices and limits the guns to 4 and 5.
        assertEquals(top + "7.05 ¥7.52 已优惠0.47 选择油号 92# 95# 选择枪号 4 5", texts(screen(detail)));
        click(detail, R.id.dieselLin);
        assertEquals(top + "6.30 ¥6.70 已优惠0.40 选择油号 0# 选择枪号 6", texts(screen(detail)));
        click(detail, R.id.naturalLin);
        // The natural-gas tab has no products, so only a placeholder follows.
        assertEquals(top + "暂无此类油品", texts(screen(detail)));
        click(detail, R.id.gasLin);
        // Back on the petrol tab the 92# prices and guns return, though 95# was last chosen.
        assertEquals(top + "6.60 ¥7.05 已优惠0.45 选择油号 92# 95# 选择枪号 1 2 3", texts(screen(detail)));
    }

    @Test
    public void distanceNavigatesWithTheInstalledMapApp() {
        OilActivity oil = oilActivity("13800001111", "123456");
        // Tapping a row's distance opens the map choice dialog.
        tap(list(oil), "0.48Km");
        View maps = dialog("百度地图");
        tap(maps, "百度地图");
        waitForToast("您尚未安装百度地图");
        tap(maps, "高德地图");
        waitForToast("您尚未安装高德地图");
        // With neither map app installed only toasts appear and no activity is started.
        assertNull(shadowOf(oil).getNextStartedActivity());

        install("com.baidu.BaiduMap");
        tap(maps, "百度地图");
        // The station's coordinates and name go into the intent's data URI.
        assertEquals("baidumap://map/direction?destination=latlng:30.27,120.155|name:中国石化天目山路加油站&coord_type=bd09ll&mode=driving",
                shadowOf(oil).getNextStartedActivity().getDataString());
        install("com.autonavi.minimap");
        tap(maps, "高德地图");
        Intent nav = shadowOf(oil).getNextStartedActivity();
        assertEquals("androidamap://navi?sourceApplication=车主汇&poiname=中国石化天目山路加油站&lat=30.27&lon=120.155&dev=0",
                nav.getDataString());
        // The navigation intent is pinned to the installed map app's package.
        assertEquals("com.autonavi.minimap", nav.getPackage());
    }

    private static void install(String app) {
        // A PackageInfo with just the package name is enough for the app to find the map app
        // installed.
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
