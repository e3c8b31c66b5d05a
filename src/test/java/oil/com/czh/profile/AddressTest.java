/*
 * Tests of the address book: listing from the mine tab and the home page, adding and changing with
 * the region picker, deleting, moving the default mark (including a failed request that puts the
 * mark back), and the toast for each empty field. openList waits for the region data stored under
 * "address" before navigating and returns only once rows are shown, so it needs an account with at
 * least one address. rows runs the main looper and then turns each laid-out row into "receiver
 * phone region" plus the default mark; most asserts compare those strings. add and pickRegion fill
 * the form and turn the picker's district wheel.
 */
package oil.com.czh.profile;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.AddressAddActivity;
import oil.com.czh.activity.AddresssListActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.data.ShareDatasProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends JobTest {

    @Test
    public void listFromMineTabAndHomePage() {
        MainActivity2 main = login("13800001111", "123456");
        // The account starts with one address, marked default.
        assertEquals("张三 13800001111 浙江省 杭州市 西湖区 默认", rows(openList(main)).get(0));
        click(main, R.id.tab_home);
        click(main, R.id.addresslin2);
        AddresssListActivity fromHome = next(main, AddresssListActivity.class);
        waitUntil(() -> rows(fromHome).size() == 1);
    }

    @Test
    public void addWithRegionPicker() {
        AddresssListActivity list = openList(login("13800001111", "123456"));
        // District index 2 of the picker's first city gives 滨江区.
        add(list, "王五", "13900003333", "江南大道1号", 2);
        assertEquals("王五 13900003333 浙江省 杭州市 滨江区", rows(list).get(1));
    }

    @Test
    public void change() {
        AddresssListActivity list = openList(login("13800001111", "123456"));
        // The edit icon opens the add form in change mode, filled with the row's values.
        row(list, 0).findViewById(R.id.editIg).performClick();
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        assertEquals("修改地址", text(edit, R.id.title));
        assertEquals("文三路90号", text(edit, R.id.detail));
        type(edit, R.id.name, "张小三");
        click(edit, R.id.address);
        pickRegion(1);
        click(edit, R.id.add);
        // startsWith is used because the default mark may follow the region.
        waitUntil(() -> rows(list).get(0).startsWith("张小三 13800001111 浙江省 杭州市 上城区"));
    }

    @Test
    public void delete() {
        AddresssListActivity list = openList(login("13800001111", "123456"));
        row(list, 0).findViewById(R.id.del).performClick();
        waitForToast("成功");
        // The only address is gone, so no rows remain.
        assertEquals(0, rows(list).size());
    }

    @Test
    public void makeDefaultMovesTheMark() {
        AddresssListActivity list = openList(login("13800001111", "123456"));
        add(list, "王五", "13900003333", "江南大道1号", 0);
        // The mark moves at once, before the server answers; the toast follows.
        row(list, 1).findViewById(R.id.defultIg).performClick();
        assertEquals("王五 13900003333 浙江省 杭州市 西湖区 默认", rows(list).get(1));
        assertEquals("张三 13800001111 浙江省 杭州市 西湖区", rows(list).get(0));
        waitForToast("成功");
        row(list, 0).findViewById(R.id.del).performClick();
        waitUntil(() -> rows(list).size() == 1);
        assertEquals("王五 13900003333 浙江省 杭州市 西湖区 默认", rows(list).get(0)); // the redraw keeps the new default
        add(list, "李四", "13900004444", "江南大道2号", 0);
        // The next as-default request fails with status 500.
        server.breakNext("/api/shopping-address/as-default", 500);
        row(list, 1).findViewById(R.id.defultIg).performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("HTTP 500"));
        assertEquals("李四 13900004444 浙江省 杭州市 西湖区", rows(list).get(1)); // not made default: the mark goes back
        assertEquals("王五 13900003333 浙江省 杭州市 西湖区 默认", rows(list).get(0));
    }

    @Test
    public void makeDefaultWhenNoneIsDefault() {
        MainActivity2 main = login("13800001111", "123456");
        AddresssListActivity list = openList(main);
        add(list, "王五", "13900003333", "江南大道1号", 0);
        // Deleting the default address leaves one address with no mark.
        row(list, 0).findViewById(R.id.del).performClick();
        waitUntil(() -> rows(list).size() == 1);
        AddresssListActivity fresh = openList(main);
        assertEquals("王五 13900003333 浙江省 杭州市 西湖区", rows(fresh).get(0));
        row(fresh, 0).findViewById(R.id.defultIg).performClick();
        assertEquals("王五 13900003333 浙江省 杭州市 西湖区 默认", rows(fresh).get(0));
    }

    @Test
    public void emptyFieldSaysWhich() {
        AddresssListActivity list = openList(login("13800001111", "123456"));
        // Region data with one province and one city whose district list is empty replaces the
        // stored data, so the picker offers it.
        ShareDatasProvider.getInstance().saveParam("address",
                "[{\"code\":\"440000\",\"name\":\"广东省\",\"children\":[{\"code\":\"441900\",\"name\":\"东莞市\",\"area\":[]}]}]");
        click(list, R.id.add);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        click(add, R.id.address);
        pickRegion(0); // a city without districts
        assertEquals("广东省 东莞市", text(add, R.id.address));
        // Each pass fills the field its toast named, so the next click reports the next empty one.
        // The last toast is reached with every text field filled, so it can only come from the
        // region.
        String[] toasts = {"详细地址不能为空", "电话号码不能为空", "收件人不能为空", "省市区编号不能为空"};
        // There are three fields for four toasts, so the fourth pass types nothing.
        int[] fields = {R.id.detail, R.id.phone, R.id.name};
        for (int i = 0; i < toasts.length; i++) {
            click(add, R.id.add);
            waitForToast(toasts[i]);
            if (i < fields.length) type(add, fields[i], "x");
        }
    }

    private static AddresssListActivity openList(MainActivity2 main) {
        // The region picker reads this stored value, so the form must not open before it is saved.
        waitUntil(() -> !"".equals(ShareDatasProvider.getInstance().getParam("address", "")));
        click(main, R.id.tab_mine);
        click(main, R.id.addressLin);
        AddresssListActivity list = next(main, AddresssListActivity.class);
        waitUntil(() -> !rows(list).isEmpty());
        return list;
    }

    private static void add(AddresssListActivity list, String name, String phone, String detail, int area) {
        int before = rows(list).size();
        click(list, R.id.add);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        type(add, R.id.name, name);
        type(add, R.id.phone, phone);
        type(add, R.id.detail, detail);
        click(add, R.id.address);
        pickRegion(area);
        click(add, R.id.add);
        // Waiting for the form to finish and for one more row confirms the save reached the list.
        waitUntil(() -> add.isFinishing() && rows(list).size() == before + 1);
    }

    /** Turns the area wheel of the region picker (province and city left at their first) and presses 确定. */
    private static void pickRegion(int area) {
        List<View> views = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        // Wheels come in tree order, so index 2 is the district wheel; province and city stay at
        // 0.
        wheels.get(2).setValue(area);
        // Every button reading 确定 is clicked, and the wait then confirms the dialog closed.
        for (View v : views) if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        waitUntil(() -> !dialog.isShowing());
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static View row(AddresssListActivity list, int i) {
        // getChildAt counts only laid-out rows, so i is the position on screen.
        return ((RecyclerView) list.findViewById(R.id.addressLst)).getChildAt(i);
    }

    /** Each shown address row as "receiver phone region[ 默认]". */
    private static List<String> rows(AddresssListActivity list) {
        // Idling the main looper runs pending layout and posted work first, so the rows read are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.addressLst);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Children without a name view are not address rows and are skipped.
            if (row.findViewById(R.id.name) == null) continue;
            out.add(s(row, R.id.name) + " " + s(row, R.id.phone) + " " + s(row, R.id.region)
                    + (row.findViewById(R.id.isDefultTv).getVisibility() == View.VISIBLE ? " 默认" : ""));
        }
        return out;
    }

    private static String s(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
