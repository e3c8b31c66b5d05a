/*
 * Checks what tapping a gun or a station row starts for two accounts. For the first, a gun opens
 * the payment page at a URL carrying the phone, station id and gun number, and a second-list row
 * opens a web page for that station. For the second, both lists show a dialog instead and start
 * nothing. loadedUrl reads the URL from the shadow of the system WebView that the X5 view wraps.
 */
package oil.com.czh.fuel;

import android.app.Activity;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;

import oil.com.czh.R;
import oil.com.czh.activity.AddOilDetailActivity;
import oil.com.czh.activity.OilActivity;
import oil.com.czh.activity.PayForGasActivity;
import oil.com.czh.activity.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends FuelTest {

    @Test
    public void gunWithEnoughBalanceOpensThePaymentPage() {
        AddOilDetailActivity detail = detail(oilActivity("13800001111", "123456"));
        // Gun labels are plain digits; tap() takes the first visible TextView whose text is
        // exactly "2".
        tap(screen(detail), "2");
        PayForGasActivity pay = next(detail, PayForGasActivity.class);
        // The logged-in phone goes in as platformCode and the tapped gun as gunNo.
        assertEquals("https://open.czb365.com/redirection/todo/?platformType=98636197&platformCode=13800001111&gasId=HZ0001&gunNo=2",
                loadedUrl(pay));
    }

    @Test
    public void secondListRowOpensTheStationsPage() {
        OilActivity oil = oilActivity("13800001111", "123456");
        // Switching lists and waiting for a row showing 壳牌 makes row 1 below the second list's
        // first station, not the first list's.
        tap(list(oil), "更多油站");
        rowsShowing(oil, list(oil), "壳牌");
        tapRow(oil, 1);
        WebViewActivity page = next(oil, WebViewActivity.class);
        assertEquals("加油详情", text(page, R.id.title));
        assertEquals("http://127.0.0.1:18080/pages/yi-YHZ001.html", loadedUrl(page));
    }

    @Test
    public void balanceBelowTheMinimumSaysSoOnBothLists() {
        OilActivity oil = oilActivity("13800002222", "654321");
        AddOilDetailActivity detail = detail(oil);
        tap(screen(detail), "3");
        View said = dialog("您没有优惠券");
        assertEquals("快油站 您没有优惠券， 不能享有此优惠 确认", texts(said));
        // Nothing is started: the dialog takes the place of the payment page.
        assertNull(shadowOf(detail).getNextStartedActivity());
        tap(said, "确认");
        // Confirming dismisses the dialog, so its decor view is no longer shown.
        assertFalse(said.isShown());

        tap(list(oil), "更多油站");
        rowsShowing(oil, list(oil), "壳牌");
        tapRow(oil, 1);
        assertEquals("车旗惠 您优惠券不足，不能享有此优惠 确认", texts(dialog("您优惠券不足")));
        // The second list shows its own wording of the dialog and likewise starts nothing.
        assertNull(shadowOf(oil).getNextStartedActivity());
    }

    /** The page the X5 view asked its system WebView (X5's fallback under Robolectric) to load. */
    private static String loadedUrl(Activity a) {
        WebView x5 = a.findViewById(R.id.x5Webview);
        return shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
    }
}
