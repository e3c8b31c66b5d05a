/*
 * Checks profile settings against the local backend. One test picks a gallery photo through the
 * image selector and makes the first avatar upload fail. It then expects the retried upload to
 * show in the 64 px cover and to match the picked file byte for byte. The other test saves a
 * nickname and expects it on the current tab and again after the tab is reopened. Activity results
 * pass between SettingActitity, ImgSelActivity and the gallery by hand, through Robolectric
 * shadows.
 */
package oil.com.czh.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import oil.com.czh.JobTest;
import oil.com.czh.R;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.SettingActitity;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.User;
import oil.com.czh.thirdwrap.imgsel.ImgSelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends JobTest {

    @Test
    public void avatarFromGalleryIsUploadedAndShown() throws Exception {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        ImageView cover = main.findViewById(R.id.cover);
        // Confirms the placeholder is showing first, so that the later wait for a 64 px width
        // proves the avatar changed.
        assertEquals(8, width(cover.getDrawable()));
        click(main, R.id.setting);
        SettingActitity setting = next(main, SettingActitity.class);
        click(setting, R.id.avatarLin);
        // Robolectric does not run started activities, so the test starts ImgSelActivity itself
        // with the intent the settings screen sent.
        IntentForResult helper = shadowOf(setting).getNextStartedActivityForResult();
        ImgSelActivity gallery = start(ImgSelActivity.class, helper.intent);
        IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a 40×30 opaque red PNG into the cache dir as the picked photo; its bytes are
        // compared with the stored upload at the end.
        File photo = new File(setting.getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Results flow back in call order: first the gallery pick reaches ImgSelActivity, then
        // ImgSelActivity's own result code and intent reach the settings screen.
        shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(setting).receiveResult(helper.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Only the next call to this path fails, with status 500 and an HTML page, so the first
        // back press fails and the second one uploads for real.
        server.breakNext("/api/avatar/upload", 500);
        click(setting, R.id.btn_back);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // a failed upload does not leave 正在上传 on screen
        click(setting, R.id.btn_back);
        // the placeholder is 8 px wide; the loaded avatar is cropped to the 64 px cover
        waitUntil(() -> width(cover.getDrawable()) == 64);
        // The avatar URL is read from the user saved in ShareDatasProvider under "user", and the
        // bytes fetched from it must equal the PNG file.
        User user = (User) ShareDatasProvider.getInstance().getParam("user", null);
        try (InputStream in = new URL(user.avatarUrl).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    @Test
    public void nicknameIsSavedAndShown() {
        MainActivity2 main = MineTest.mineTab("13800001111", "123456");
        click(main, R.id.setting);
        SettingActitity setting = next(main, SettingActitity.class);
        type(setting, R.id.userName, "加油达人");
        click(setting, R.id.btn_back);
        waitUntil(() -> text(main, R.id.name).equals("加油达人"));
        // A second MainActivity2 is built here, so the name it shows must come from state kept
        // outside the first activity's views.
        MainActivity2 again = MineTest.mineTab("13800001111", "123456");
        assertEquals("加油达人", text(again, R.id.name));
    }

    /**
     * Gives 0 for null or any drawable that is not a bitmap, so the waits keep polling until a
     * loaded bitmap is set.
     */
    private static int width(Drawable d) {
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : 0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
