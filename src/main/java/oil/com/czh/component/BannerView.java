/*
 * Stacks one ImageView per image in a FrameLayout and shows one at a time, switching to the next
 * every autoPlayTime milliseconds (4000 by default) through a Handler. showImages rebuilds the
 * children and restarts the timer. setBanners also attaches click listeners that pass each child's
 * BannerWrap to the listener. The index wraps, so the last image is followed by the first.
 */
package oil.com.czh.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.entity.Banner;

public class BannerView extends FrameLayout {

    public interface OnBannerClickListener {
        void onBannerClick(Banner.BannerWrap bannerWrap);
    }

    private final Handler handler = new Handler();
    private int autoPlayTime = 4000;
    private int current;
    private boolean playing;
    private OnBannerClickListener listener;

    /**
     * Reposts itself after each switch, so a single post keeps turning until stopPlay removes it.
     */
    private final Runnable turnRunnable = new Runnable() {
        @Override
        public void run() {
            show(current + 1);
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanners(List<Banner.BannerWrap> banners) {
        List<String> urls = new ArrayList<>();
        for (Banner.BannerWrap wrap : banners) {
            urls.add(wrap.imgSrc);
        }
        showImages(urls);
        // Child i was created for banners.get(i), so each click listener matches the image it sits
        // on.
        for (int i = 0; i < banners.size(); i++) {
            final Banner.BannerWrap wrap = banners.get(i);
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBannerClick(wrap);
                    }
                }
            });
        }
    }

    /** One ImageView per url, the first shown; turning starts when there is more than one. */
    protected void showImages(List<String> urls) {
        // Stopping first removes any pending turn, so a rebuild never leaves two runnables
        // posting.
        stopPlay();
        removeAllViews();
        current = 0;
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // getChildCount is read before addView, so it is 0 only for the first url.
            imageView.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(url).into(imageView);
        }
        if (urls.size() > 1) {
            startPlay();
        }
    }

    private void show(int index) {
        if (getChildCount() == 0) {
            return;
        }
        // Modulo wraps the index: with 3 images and current at 2, show(3) sets current to 0. The
        // empty check above avoids dividing by zero.
        current = index % getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
    }

    public void setAutoPlayTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        // The flag keeps repeated calls from posting a second runnable, which would double the
        // turning speed.
        if (!playing) {
            playing = true;
            handler.postDelayed(turnRunnable, autoPlayTime);
        }
    }

    public void stopPlay() {
        playing = false;
        handler.removeCallbacks(turnRunnable);
    }
}
