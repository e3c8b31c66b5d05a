/*
 * Tests of the mine tab: the user's name and balance, agent rows shown only to the agent account,
 * the hotline dialog's dial, the newcomer guide page, and sharing the QR code image from the mine
 * tab and the home page. mineTab, also used by AboutTest, logs in, opens the tab and waits until
 * the masked phone and the balance are shown. Sharing saves a JPEG into the media store and then
 * starts a chooser for ACTION_SEND with that image's Uri. loadedUrl reads the URL last loaded by
 * the platform view inside the X5 WebView.
 */
package oil.com.czh.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.WebViewActivity;
import oil.com.czh.dialog.HotLineDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends JobTest {

    @Test
    public void mineTabShowsUserBalanceAndAgentRows() {
        MainActivity2 main = mineTab("13800001111", "123456");
        // The name shows with a fixed prefix before the user's name.
        assertEquals("油友张三", text(main, R.id.name));
        assertEquals("500.00", text(main, R.id.oCoinTv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.agentLin).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.payMethodLin2).getVisibility());
    }

    @Test
    public void agentRowsHiddenForNonAgent() {
        MainActivity2 main = mineTab("13800002222", "654321");
        assertEquals("50.00", text(main, R.id.oCoinTv));
        assertEquals(View.GONE, main.findViewById(R.id.agentLin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.payMethodLin2).getVisibility());
    }

    @Test
    public void hotlineCallsTheNumber() {
        MainActivity2 main = mineTab("13800001111", "123456");
        click(main, R.id.customerLin);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HotLineDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        assertEquals("服务时间：每天 09:00-18:00", ((TextView) dialog.findViewById(R.id.time)).getText().toString());
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // involved.
        dialog.findViewById(R.id.rightTv).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());
    }

    @Test
    public void newcomerGuideOpensItsPage() {
        MainActivity2 main = mineTab("13800001111", "123456");
        click(main, R.id.newerLin);
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("新手指南", text(web, R.id.title));
        assertEquals("http://127.0.0.1:18080/pages/guide.html", loadedUrl(web));
    }

    @Test
    public void shareQrCodeFromMineTabAndHomePage() {
        MainActivity2 main = mineTab("13800001111", "123456");
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ByteArrayOutputStream gallery1 = new ByteArrayOutputStream(), gallery2 = new ByteArrayOutputStream();
        // Robolectric has no media provider: its resolver numbers inserts 1, 2, ... and writes to registered streams
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(base + "/1"), gallery1);
        shadowOf(main.getContentResolver()).registerOutputStream(Uri.parse(base + "/2"), gallery2);
        // The first share writes to insert /1, and the second, from the home page, to /2.
        click(main, R.id.downLin);
        assertShared(main, Uri.parse(base + "/1"), gallery1);
        click(main, R.id.tab_home);
        click(main, R.id.friendlin);
        assertShared(main, Uri.parse(base + "/2"), gallery2);
        for (String id : new String[]{"/3", "/4"}) // the gallery takes no image (e.g. no storage): nothing is shared
            shadowOf(main.getContentResolver()).registerOutputStreamSupplier(Uri.parse(base + id), () -> {
                throw new IllegalStateException("no storage");
            });
        // Each of the two failing shares shows a toast and starts no chooser.
        int toasts = ShadowToast.shownToastCount();
        click(main, R.id.friendlin);
        click(main, R.id.downLin);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void assertShared(MainActivity2 main, Uri image, ByteArrayOutputStream gallery) {
        byte[] jpeg = gallery.toByteArray();
        // A JPEG begins with the marker bytes FF D8, so the gallery stream holds a JPEG image.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("码上下载", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(image, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    static MainActivity2 mineTab(String phone, String password) {
        MainActivity2 main = login(phone, password);
        click(main, R.id.tab_mine);
        // An 11-digit phone shows its first three and last four digits with four stars between.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // Both values load after the tab opens, so callers can read them at once.
        waitUntil(() -> text(main, R.id.phone).equals(masked) && text(main, R.id.oCoinTv).length() > 0);
        return main;
    }

    static String loadedUrl(WebViewActivity web) {
        View x5 = web.findViewById(R.id.x5Webview);
        // getView is cast to the platform WebView, whose shadow records the last loaded URL; the
        // cast holds only when X5 hands back that view.
        return shadowOf((android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) x5).getView()).getLastLoadedUrl();
    }
}
