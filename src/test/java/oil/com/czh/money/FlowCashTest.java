/*
 * Tests of the balance log, FlowCashActivity, opened from the mine tab. A card recharge on the
 * charge tab shows up as the newest balance entry, with no commission entries mixed in. A broken
 * log answer shows the parser's error, and a refresh of a log with no entries shows the no-data
 * row.
 */
package oil.com.czh.money;

import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.FlowCashActivity;
import oil.com.czh.activity.MainActivity2;

import static oil.com.czh.money.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FlowCashTest extends JobTest {

    /** A recharge on the 充值 tab raises the mine tab's balance and shows in the balance log, among the older entries. */
    @Test
    public void chargeTabRechargeShowsInBalanceLog() {
        MainActivity2 main = login("13800001111", "123456");
        click(main, R.id.tab_charge);
        type(main, R.id.cardNum, "CARD0002");
        type(main, R.id.cardCode, "222222");
        click(main, R.id.chargeTv);
        waitForToast("充值成功");
        assertEquals("", text(main, R.id.cardNum));
        click(main, R.id.tab_mine);
        // CARD0002 adds 200, so 500.00 becomes 700.00.
        waitUntil(() -> text(main, R.id.oCoinTv).equals("700.00"));

        click(main, R.id.flowLin);
        FlowCashActivity log = next(main, FlowCashActivity.class);
        View list = log.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(list, "200.00") && shows(list, "500.00"));
        // Screen.texts walks rows in child order, so the new 200.00 entry sits above the older
        // 500.00 one.
        assertTrue(Screen.texts(list).indexOf("200.00") < Screen.texts(list).indexOf("500.00"));
        assertTrue(shows(list, "卡密充值"));
        assertFalse(shows(list, "佣金提现"));
    }

    /** A broken answer of the log shows its error; a log with no entries shows the no-data row. */
    @Test
    public void brokenLogShowsItsErrorAndEmptyLogShowsNoData() {
        // The next balance-log answer keeps status 200 but carries a body the JSON parser rejects,
        // as the toast checked below shows.
        server.breakNext("/api/balance/log", 200);
        MainActivity2 main = login("13800002222", "654321");
        click(main, R.id.tab_mine);
        waitUntil(() -> text(main, R.id.oCoinTv).equals("50.00"));
        click(main, R.id.flowLin);
        FlowCashActivity log = next(main, FlowCashActivity.class);
        // Any toast will do here, since its text is checked next.
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("malformed JSON"));
        LRecyclerView list = log.findViewById(R.id.recyclerView);
        // The refresh asks again and gets a normal answer, and this account has no entries.
        list.refresh();
        waitUntil(() -> shows(list, "暂无数据"));
    }
}
