/*
 * Opens the system chooser to send one image URI, with the given title on the chooser.
 */
package oil.com.czh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUitls {

    public static void shareImage(Context context, Uri uri, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
