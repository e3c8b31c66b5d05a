package oil.com.czh.thirdwrap.imgsel;

import android.app.Activity;
import android.content.Intent;

public class ImgselHelper {

    public static final int REQUEST_CODE = 1001;

    /** The picked image's file path comes back in getStringArrayListExtra("result"). needCrop: no cropping is done. */
    public static void startImgSelectActivity(Activity activity, boolean needCrop) {
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), REQUEST_CODE);
    }
}
