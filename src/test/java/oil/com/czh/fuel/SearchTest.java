/*
 * Checks the nearby-station search pages. Tapping a place tag, or choosing a typed suggestion,
 * re-centres the search and lists the stations around that place with their distances. The
 * second-list search opens from OilActivity's title menu and leads on to a web page, and an
 * unknown place yields no suggestion while clearing the field keeps the tags. suggest() types into
 * the auto-complete field, idles the looper and opens the drop-down itself; menu() opens the title
 * popup and taps an item; drop() returns the latest list popup.
 */
package oil.com.czh.fuel;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends FuelTest {
    /**
     * The texts the search pages end with once their place tags have loaded.
     */
    private static final String TAGS = "附近地点 城市花园 庆春门小区 清波新村 德胜新村 紫金庭园 东新园 采荷人家 景芳三区 南肖埠小区";

    @Test
    public void stationsNearATappedTagOrAChosenSuggestion() {
        locate();
        MainActivity2 main = login("13800001111", "123456");
        tap(oilPageList(main), "更多油站");
        MoreStationSearch search = next(main, MoreStationSearch.class);
        // The whole screen text must match, so the current-location line must already name the
        // place near the located coordinates.
        waitUntil(() -> texts(screen(search)).equals("更多网点 当前位置： 在文三新村附近 " + TAGS));

        tap(screen(search), "城市花园");
        List<String> rows = rowsShowing(search, list(search), "Km");
        assertEquals("1.68Km 中国石油文一路加油站 文一路300号 ¥ 6.40 ¥7.05 已优惠0.65", rows.get(0));
        // Distances are now measured from the tapped tag, so the order and the figures differ from
        // the first list's.
        assertEquals("2.86Km 中国石化天目山路加油站 天目山路128号 ¥ 6.60 ¥7.05 已优惠0.45", rows.get(1));

        assertEquals("西湖文化广场 杭州市 西湖断桥 杭州市 西湖花园 杭州市", suggest(search, "西湖"));
        // Item 2 is the third suggestion, 西湖花园, which becomes the current location shown.
        drop().performItemClick(2);
        assertEquals("西湖花园", text(search, R.id.nowLocation));
        assertEquals("1.45Km 中国石化西溪路加油站 西溪路518号 ¥ 6.50 ¥7.05 已优惠0.55",
                rowsShowing(search, list(search), "1.45Km").get(0));
    }

    @Test
    public void secondListSearchFromTheTitleMenu() {
        OilActivity oil = oilActivity("13800001111", "123456");
        menu(oil, "周边搜索"); // from the first list: its oil number 92 is not handed on
        MoreStationSearch2 fromFirst = next(oil, MoreStationSearch2.class);
        waitUntil(() -> texts(screen(fromFirst)).endsWith(TAGS));
        tap(screen(fromFirst), "南肖埠小区");
        // Waiting for this station before going back ensures the first list's search has answered.
        rowsShowing(fromFirst, list(fromFirst), "易加油凤起路站");
        tap(list(oil), "更多油站");
        rowsShowing(oil, list(oil), "壳牌");
        menu(oil, "周边搜索");
        MoreStationSearch2 search = next(oil, MoreStationSearch2.class);
        waitUntil(() -> texts(screen(search)).endsWith(TAGS));

        tap(screen(search), "南肖埠小区");
        List<String> rows = rowsShowing(search, list(search), "Km");
        assertEquals("2.85Km 易加油凤起路站 凤起路220号 ¥ 6.45 ¥7.05 已优惠0.60", rows.get(0));
        // Row 0 is already a station here, as the search list has no banner row.
        tapRow(search, 0);
        WebViewActivity page = next(search, WebViewActivity.class);
        assertEquals("加油详情", text(page, R.id.title));
    }

    @Test
    public void unknownPlaceGivesNoSuggestionAndClearingShowsTheTagsAgain() {
        OilActivity oil = oilActivity("13800001111", "123456");
        menu(oil, "更多网点");
        MoreStationSearch search = next(oil, MoreStationSearch.class);
        waitUntil(() -> texts(screen(search)).endsWith(TAGS));
        // An empty answer means the adapter had no items, so no drop-down was opened.
        assertEquals("", suggest(search, "火星"));
        click(search, R.id.delWord);
        // The delete button empties the field and the tags stay as the screen's last texts.
        assertEquals("", text(search, R.id.serachEt));
        assertTrue(texts(screen(search)).endsWith(TAGS));
    }

    /** Types a place; answers the suggestions the drop-down shows. */
    private static String suggest(Activity search, String typed) {
        AutoCompleteTextView field = search.findViewById(R.id.serachEt);
        field.setText(typed);
        // Ten passes allow for work that posts further work to the main looper before the adapter
        // count is read.
        for (int i = 0; i < 10; i++) shadowOf(android.os.Looper.getMainLooper()).idle();
        if (field.getAdapter().getCount() == 0) return "";
        field.showDropDown(); // a focused window shows it by itself: Robolectric's window never has the focus
        // The drop-down's list is laid out 600 px high so its rows bind and their texts can be
        // read.
        return texts(layout(drop().getListView(), 600));
    }

    /** Chooses an item of OilActivity's title menu. */
    private static void menu(OilActivity oil, String item) {
        click(oil, R.id.righttv);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Asserting the menu's two items first catches a wrong popup before anything is tapped.
        assertEquals("更多网点 周边搜索", texts(menu.getContentView()));
        tap(menu.getContentView(), item);
    }

    private static ListPopupWindow drop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
    }
}
