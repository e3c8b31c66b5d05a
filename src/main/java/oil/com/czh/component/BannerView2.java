package oil.com.czh.component;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/** The product-image banner of MallFreeActivity: plain image urls, turning like BannerView. */
public class BannerView2 extends BannerView {

    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<String> urls) {
        showImages(urls);
    }
}
