/*
 * Robolectric tests of the agent commission screens, run against the test server through the
 * JobTest helpers. openAgent logs in as an agent and goes through the mine tab to AgentActivity.
 * It returns only once the residual commission reads 688.5, the starting value every withdrawal
 * here is counted from. choose then drives the payment-method dialog over that screen. The tests
 * cover the totals, the commission log and child agents, a withdrawal's effect on screen and on
 * the server, a retried load-more page, refused methods and amounts, and a non-agent who never
 * sees the agent row.
 */
package oil.com.czh.money;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.AgentActivity;
import oil.com.czh.activity.AgentDetailActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.WithDrawActivity;

import static oil.com.czh.money.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AgentTest extends JobTest {

    private AgentActivity openAgent() {
        MainActivity2 main = login("13800001111", "123456");
        click(main, R.id.tab_mine);
        // Clicking before the row turns visible would not open AgentActivity, so the wait comes
        // first.
        waitUntil(() -> main.findViewById(R.id.agentLin).getVisibility() == View.VISIBLE);
        click(main, R.id.agentLin);
        AgentActivity agent = next(main, AgentActivity.class);
        waitUntil(() -> text(agent, R.id.percentageTv).equals("688.5"));
        return agent;
    }

    /** 提现 opens the dialog of methods; the chosen one opens WithDrawActivity. */
    private static Dialog choose(AgentActivity agent, int method) {
        // The dialog is read as the latest one shown, so nothing else may open a dialog between
        // this click and the read.
        click(agent, R.id.getMoneyLin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(method).performClick();
        // The dialog is returned so callers can check that a refused method leaves it open.
        dialog.findViewById(R.id.payTv).performClick();
        return dialog;
    }

    @Test
    public void agentCenterShowsCommissionLogAndChildAgents() {
        AgentActivity agent = openAgent();
        assertEquals("2", text(agent, R.id.owerTv));
        assertEquals("5620.0", text(agent, R.id.buySumTv));
        assertEquals("1288.5", text(agent, R.id.tibsSumTv));
        View log = agent.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(log, "佣金提现") && shows(log, "-100.00") && shows(log, "消费返佣") && shows(log, "88.50"));
        // The commission log holds commission entries only; the card recharge belongs to the
        // balance log.
        assertFalse(shows(log, "卡密充值"));

        click(agent, R.id.righttv);
        AgentDetailActivity detail = next(agent, AgentDetailActivity.class);
        View children = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(children, "王五") && shows(children, "13800003333") && shows(children, "320.00")
                && shows(children, "赵六") && shows(children, "150.50"));
    }

    @Test
    public void withdrawalLowersResidualCommission() {
        AgentActivity agent = openAgent();
        choose(agent, R.id.zhiFuBaoLin);
        WithDrawActivity withdraw = next(agent, WithDrawActivity.class);
        assertEquals("688.5", text(withdraw, R.id.residualTv));
        assertEquals("单笔提现10.0到500.0元", text(withdraw, R.id.limitTv));
        type(withdraw, R.id.amountEt, "120");
        click(withdraw, R.id.commitTv);
        waitForToast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        // 688.5 minus the 120 withdrawn gives 568.5, checked on the agent screen once it reloads
        // and again on the server.
        waitUntil(() -> text(agent, R.id.percentageTv).equals("568.5"));
        assertEquals(568.5, server.commission("13800001111"), 0.001);
        View log = agent.findViewById(R.id.recyclerView);
        waitUntil(() -> shows(log, "-120.00"));
    }

    @Test
    public void failedLoadMoreAsksForThatPageAgain() {
        AgentActivity first = openAgent();
        for (int i = 0; i < 9; i++) { // 11 commission entries: a page of 10 and one more
            // Each pass withdraws 10, the lowest allowed amount, so the nine together take 90 from
            // 688.5.
            choose(first, R.id.zhiFuBaoLin);
            WithDrawActivity withdraw = next(first, WithDrawActivity.class);
            type(withdraw, R.id.amountEt, "10");
            click(withdraw, R.id.commitTv);
            waitUntil(withdraw::isFinishing);
        }
        // A new AgentActivity loads its log from the first page, so the wait below sees a page of
        // 10.
        AgentActivity agent = start(AgentActivity.class);
        RecyclerView log = agent.findViewById(R.id.recyclerView);
        waitUntil(() -> log.getAdapter().getItemCount() == 10);
        server.breakNext("/api/balance/log", 500);
        log.scrollBy(0, 10000);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 500"));
        // Scrolling up a little and down again makes a second pull. If the failed request had
        // moved the page on, that pull would ask past the eleventh entry and the count would stay
        // at 10.
        log.scrollBy(0, -10);
        log.scrollBy(0, 10000); // the user pulls up once more: the failed page comes
        waitUntil(() -> log.getAdapter().getItemCount() == 11);
    }

    @Test
    public void methodWithoutAccountAndAmountsPastLimitsAreRefused() {
        AgentActivity agent = openAgent();
        // This account has no weChat receiving account, so the choice is refused and the dialog
        // stays open.
        Dialog dialog = choose(agent, R.id.weChatLin);
        waitForToast("请先添加收款方式");
        assertTrue(dialog.isShowing());

        choose(agent, R.id.zhiFuBaoLin);
        WithDrawActivity withdraw = next(agent, WithDrawActivity.class);
        type(withdraw, R.id.amountEt, "600");
        click(withdraw, R.id.commitTv);
        waitForToast("提现金额须在10.0到500.0之间");
        type(withdraw, R.id.amountEt, "");
        click(withdraw, R.id.commitTv);
        waitForToast("请输入提现金额");
        type(withdraw, R.id.amountEt, ".");
        // The previous toast had the same text, so the reset keeps that old toast from satisfying
        // the next wait.
        ShadowToast.reset();
        click(withdraw, R.id.commitTv);
        waitForToast("请输入提现金额");
        assertFalse(withdraw.isFinishing());
        // None of the refused attempts closed the screen or touched the commission.
        assertEquals(688.5, server.commission("13800001111"), 0.001);
    }

    @Test
    public void nonAgentSeesNoAgentRow() {
        MainActivity2 main = login("13800002222", "654321");
        click(main, R.id.tab_mine);
        // Waiting for the balance shows the tab has loaded, so GONE below is the loaded state and
        // not just the starting one.
        waitUntil(() -> text(main, R.id.oCoinTv).equals("50.00"));
        assertEquals(View.GONE, main.findViewById(R.id.agentLin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.payMethodLin2).getVisibility());
    }
}
