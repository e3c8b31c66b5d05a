/*
 * Tests of recharging with a card number and code, once from the mine tab's VIP row in
 * ChargeActivity and once on the main screen's charge tab. A success clears both fields and raises
 * the balance on screen and on the server. An empty, wrong or used card is refused with its own
 * toast, keeps the typed card and leaves the balance unchanged.
 */
package oil.com.czh.money;

import android.view.View;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.ChargeActivity;
import oil.com.czh.activity.MainActivity2;

import static oil.com.czh.money.Screen.shows;
import static org.junit.Assert.assertEquals;

public class ChargeTest extends JobTest {

    @Test
    public void cardRechargeFromMineTabRaisesBalance() {
        MainActivity2 main = login("13800001111", "123456");
        click(main, R.id.tab_mine);
        waitUntil(() -> text(main, R.id.oCoinTv).equals("500.00"));
        click(main, R.id.vipLin);
        ChargeActivity charge = next(main, ChargeActivity.class);
        click(charge, R.id.onLineIg);
        View grid = charge.findViewById(R.id.priceGird);
        waitUntil(() -> shows(grid, "售价95元") && shows(grid, "售价188元") && shows(grid, "售价465元"));

        // kamIg switches to the card form whose fields are typed next.
        click(charge, R.id.kamIg);
        type(charge, R.id.cardNum, "CARD0001");
        type(charge, R.id.cardCode, "111111");
        click(charge, R.id.chargeTv);
        waitForToast("充值成功");
        assertEquals("", text(charge, R.id.cardNum));
        assertEquals("", text(charge, R.id.cardCode));
        // The card is worth 100 here: 500.00 becomes 600.00 on the mine tab behind ChargeActivity.
        waitUntil(() -> text(main, R.id.oCoinTv).equals("600.00"));
        assertEquals(600.0, server.balance("13800001111"), 0.001);
    }

    @Test
    public void chargeTabRefusesEmptyWrongAndUsedCards() {
        MainActivity2 main = login("13800002222", "654321");
        click(main, R.id.tab_charge);
        click(main, R.id.onLineIg);
        View grid = main.findViewById(R.id.priceGird);
        waitUntil(() -> shows(grid, "售价95元") && shows(grid, "500"));
        click(main, R.id.kamIg);

        // Nothing has been typed yet, so the card number is the first field refused.
        click(main, R.id.chargeTv);
        waitForToast("卡号不能为空");
        type(main, R.id.cardNum, "CARD0001");
        type(main, R.id.cardCode, "999999");
        click(main, R.id.chargeTv);
        waitForToast("卡号或密码错误");
        type(main, R.id.cardNum, "CARD0003");
        type(main, R.id.cardCode, "333333");
        click(main, R.id.chargeTv);
        waitForToast("该卡已被使用");
        // Unlike a success, a refusal leaves the typed card number in place.
        assertEquals("CARD0003", text(main, R.id.cardNum));
        assertEquals(50.0, server.balance("13800002222"), 0.001);
    }
}
