/*
 * Tests of the receiving-account screen PayInfoActivity. zhiFuBao and wechat accounts with a QR
 * image are added and then changed; one bank card is added with a picked bank and then deleted;
 * each empty field gets its own toast. pickImage plays both the app's image selector and the
 * system gallery by feeding results back through Robolectric shadows, and nextStarted drains the
 * started-activity queue to find each intent. commit reads the toast that follows a click, and
 * firstPicker finds the bank wheel inside the picker dialog.
 */
package oil.com.czh.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.AddBankInfoActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.PayInfoActivity;
import oil.com.czh.thirdwrap.imgsel.ImgSelActivity;

import static oil.com.czh.money.Screen.find;
import static oil.com.czh.money.Screen.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PayInfoTest extends JobTest {

    private PayInfoActivity openPayInfo(String phone, String password) {
        MainActivity2 main = login(phone, password);
        click(main, R.id.tab_mine);
        click(main, R.id.payMethodLin);
        return next(main, PayInfoActivity.class);
    }

    /** The gallery as the system runs it: ImgSelActivity asks ACTION_PICK for an image and hands its path back. */
    private static void pickImage(Activity caller, String name) throws Exception {
        // The caller must have just started ImgSelActivity, so that its intent is still queued.
        Intent toSel = nextStarted(caller, ImgSelActivity.class.getName());
        // The real selector runs, so its own code starts the ACTION_PICK that is answered below.
        ImgSelActivity sel = Robolectric.buildActivity(ImgSelActivity.class, toSel).setup().get();
        Intent pick = nextStarted(sel, Intent.ACTION_PICK);
        // An 8x8 PNG in the cache dir gives the selector a real image file behind the Uri.
        File png = new File(caller.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer goes to the selector first. Only then has the selector set the
        // result code and intent that are handed back to the caller.
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(caller).receiveResult(toSel, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
    }

    private static Intent nextStarted(Activity from, String classOrAction) {
        Intent i;
        // Each intent taken from the queue is gone, matching or not, so skipped starts cannot be
        // read later.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            // An implicit intent has no component, hence the null check before the class name is
            // compared.
            if (classOrAction.equals(i.getAction())
                    || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("not started: " + classOrAction);
    }

    @Test
    public void alipayAndWechatAddedWithQrImageThenChanged() throws Exception {
        PayInfoActivity pay = openPayInfo("13800002222", "654321");
        type(pay, R.id.zhifubaoName, "李四");
        type(pay, R.id.zhifubaoNum, "lisi@alipay.com");
        click(pay, R.id.addSacnCode);
        pickImage(pay, "alipay.png");
        // The first save of each kind says added; a save once an account exists says changed.
        commit(pay, "添加成功");

        // wechatRl switches to the wechat form, whose fields carry the W suffix.
        click(pay, R.id.wechatRl);
        type(pay, R.id.zhifubaoNameW, "李四");
        type(pay, R.id.zhifubaoNumW, "lisi_wx");
        click(pay, R.id.addSacnCodeW);
        pickImage(pay, "wechat.png");
        commit(pay, "添加成功");

        type(pay, R.id.zhifubaoNumW, "lisi_wx2");
        click(pay, R.id.addSacnCodeW);
        pickImage(pay, "wechat2.png");
        commit(pay, "修改成功");
        click(pay, R.id.zhiFuBaoRl);
        type(pay, R.id.zhifubaoName, "李小四");
        commit(pay, "修改成功");

        // A fresh screen reloads the accounts: both changes come back, and the untouched zhiFuBao
        // account number keeps its first value.
        PayInfoActivity again = start(PayInfoActivity.class);
        waitUntil(() -> text(again, R.id.zhifubaoName).equals("李小四") && text(again, R.id.zhifubaoNumW).equals("lisi_wx2"));
        assertEquals("lisi@alipay.com", text(again, R.id.zhifubaoNum));
    }

    /** Clicks, and reads the next toast. */
    private static void commit(Activity activity, String toast) {
        // Counting before the click keeps an earlier toast with the same text from passing the
        // check.
        int shown = ShadowToast.shownToastCount();
        click(activity, R.id.commitTv);
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBankCardAddedWithPickedBankThenDeleted() {
        PayInfoActivity pay = openPayInfo("13800001111", "123456");
        click(pay, R.id.bankRl);
        // On the bank pane, commitTv opens AddBankInfoActivity instead of saving.
        click(pay, R.id.commitTv);
        AddBankInfoActivity add = next(pay, AddBankInfoActivity.class);
        type(add, R.id.bankName, "李四");
        type(add, R.id.bankNo, "6222020200112233445");
        click(add, R.id.bankCompany);
        // The picker dialog counts only once its 确定 button is shown, not merely once a dialog
        // exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker banks = firstPicker(picker.getWindow().getDecorView());
        assertEquals("中国建设银行", banks.getDisplayedValues()[1]);
        // Index 1 of the displayed values is the bank asserted just above.
        banks.setValue(1);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("中国建设银行", text(add, R.id.bankCompany));
        click(add, R.id.addTv);

        View list = pay.findViewById(R.id.recyclerView);
        waitUntil(() -> add.isFinishing() && shows(list, "中国建设银行") && shows(list, "6222020200112233445"));
        click(pay, R.id.commitTv);
        // One card is the limit, so a second add is refused.
        waitForToast("最多只能绑定一张银行卡");

        pay.findViewById(R.id.delLin).performClick();
        waitForToast("删除成功");
        waitUntil(() -> !shows(list, "中国建设银行"));
        click(pay, R.id.commitTv);
        // With the card gone, the add screen opens again.
        next(pay, AddBankInfoActivity.class);
        PayInfoActivity again = start(PayInfoActivity.class);
        // The wait lets the new screen load its accounts before the bank pane is read.
        waitUntil(() -> text(again, R.id.zhifubaoName).equals("张三"));
        click(again, R.id.bankRl);
        assertFalse(shows(again.findViewById(R.id.recyclerView), "中国建设银行"));
    }

    private static NumberPicker firstPicker(View v) {
        // The search goes depth-first over the view tree and returns null when no NumberPicker is
        // found.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void eachEmptyFieldIsNamed() {
        PayInfoActivity pay = openPayInfo("13800002222", "654321");
        // Fields are checked in the order name, account, QR image, and each toast names the first
        // empty one.
        click(pay, R.id.commitTv);
        waitForToast("名称不能为空");
        type(pay, R.id.zhifubaoName, "李四");
        click(pay, R.id.commitTv);
        waitForToast("账户不能为空");
        type(pay, R.id.zhifubaoNum, "lisi@alipay.com");
        click(pay, R.id.commitTv);
        waitForToast("二维码不能为空");

        // The screen is started directly, and the bank field is typed here rather than picked.
        AddBankInfoActivity add = start(AddBankInfoActivity.class);
        click(add, R.id.addTv);
        waitForToast("银行卡姓名不能为空");
        type(add, R.id.bankName, "李四");
        click(add, R.id.addTv);
        waitForToast("开户银行不能为空");
        type(add, R.id.bankCompany, "中国银行");
        click(add, R.id.addTv);
        waitForToast("银行卡号不能为空");
        assertFalse(add.isFinishing());
    }
}
