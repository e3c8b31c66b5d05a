/*
 * Checks the refuel order list opened from the mine tab. One account has two orders whose rows
 * show station, amount, time, discount and paid sum, while the other has none and gets a single
 * empty row. orders() logs in, opens the list and returns every row's text once some row shows the
 * given text.
 */
package oil.com.czh.fuel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.OilBillActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OilBillTest extends FuelTest {

    @Test
    public void refuelOrdersShowStationAmountsTimeAndDiscount() {
        List<String> rows = orders("13800001111", "123456", "¥");
        assertEquals(2, rows.size());
        // The pattern leaves the last day digit and the hour open; the paid sum is the amount less
        // the discount, 200.0 − 14.0 = 186.0.
        assertTrue(rows.get(0).matches("中国石化天目山路加油站 订单金额 ¥200.0 2018-06-1\\d \\d\\d:00:00 已优惠 ¥ 14.0 实付 ¥186.0"));
        assertTrue(rows.get(1).matches("中国石油文一路加油站 订单金额 ¥300.0 2018-06-0\\d \\d\\d:00:00 已优惠 ¥ 21.0 实付 ¥279.0"));
    }

    @Test
    public void noOrdersShowsTheEmptyRow() {
        // With no orders the list holds just the one placeholder row.
        assertEquals(Arrays.asList("暂无数据"), orders("13800002222", "654321", "暂无数据"));
    }

    private static List<String> orders(String phone, String password, String shown) {
        MainActivity2 main = login(phone, password);
        click(main, R.id.tab_mine);
        click(main, R.id.oilOrderLin);
        OilBillActivity bills = next(main, OilBillActivity.class);
        return rowsShowing(bills, list(bills), shown);
    }
}
