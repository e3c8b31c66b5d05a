/*
 * Tests of the version check on AboutActivity, opened from the mine tab through MineTest.mineTab.
 * A server version newer than the installed one gives the update text and an update dialog, whose
 * button opens the download page in a browser. Version parts compare as numbers, and an equal
 * version shows the latest-version text with no update dialog. Tests that change the installed
 * version do so through the package-info shadow before opening the screen.
 */
package oil.com.czh.profile;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.AboutActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.dialog.UpdateActivityDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends JobTest {

    @Test
    public void newerVersionOffersTheDownload() {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        click(main, R.id.aboutLin);
        AboutActivity about = next(main, AboutActivity.class);
        waitUntil(() -> text(about, R.id.isNewVerTv).equals("有最新版本可以更新"));
        // The installed 1.0.0 is checked against the server's 1.0.1.
        assertEquals("1.0.0", text(about, R.id.verTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("v1.0.1", ((TextView) dialog.findViewById(R.id.verTv)).getText().toString());
        dialog.findViewById(R.id.updateBtn).performClick();
        Intent open = shadowOf(about).getNextStartedActivity();
        // The update button hands the download page to whatever app handles ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:18080/pages/download.html"), open.getData());
    }

    @Test
    public void versionPartsCompareAsNumbers() {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.9";
        // As strings, "1.10" sorts before "1.9"; as numbers, the second part 10 beats 9, so only a
        // numeric compare offers the update.
        server.version("1.10");
        click(main, R.id.aboutLin);
        AboutActivity about = next(main, AboutActivity.class);
        waitUntil(() -> text(about, R.id.isNewVerTv).equals("有最新版本可以更新"));
    }

    @Test
    public void sameVersionIsLatest() {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        // the installed app is already at the server's version
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.0.1";
        click(main, R.id.aboutLin);
        AboutActivity about = next(main, AboutActivity.class);
        waitUntil(() -> text(about, R.id.isNewVerTv).equals("已是最新版本"));
        // Another dialog may be the latest one, so the check is only that it is not an update
        // dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateActivityDialog);
    }
}
