/*
 * Loads one product and shows its cover images in the banner, its title, price and struck-through
 * market price, and a column of detail images. initView runs from BaseActivity.onCreate, so the
 * layout is set and the views bound before super.onCreate. loadProduct is the only step that picks
 * the endpoint; ZeroBuyActivity overrides it and reuses ProductObserver.
 */
package oil.com.czh.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.component.BannerView2;
import oil.com.czh.data.ApiClient;
import oil.com.czh.data.MyObserver;
import oil.com.czh.entity.ProductModel;
import oil.com.czh.thirdwrap.glide.GlideApp;

/**
 * 免费领商品
 */
public class MallFreeActivity extends BaseActivity {
    @BindView(R.id.banner)
    BannerView2 bannerView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.addressLin)
    LinearLayout addressLin;
    @BindView(R.id.imgsLin)
    LinearLayout imgsLin;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.buyTv)
    TextView buyTv;
    @BindView(R.id.orginalPrice)
    TextView orginalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_free);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // OR-ing in the strike-through flag keeps whatever flags the paint already has.
        orginalPrice.setPaintFlags(orginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        loadProduct();
    }

    protected void loadProduct() {
        ApiClient.getInstance().getShopFree(new ProductObserver());
    }

    /**
     * An inner class, so its callbacks reach this activity's views and showToast; ApiClient
     * delivers them on the main thread.
     */
    class ProductObserver extends MyObserver<ProductModel> {
        @Override
        protected void onRequestFailed(String msg) {
            showToast(msg);
        }

        @Override
        protected void onRequestSuccess(ProductModel data, String msg) {
            // A success with no product data shows the server message instead.
            if (data == null) {
                showToast(msg);
                return;
            }
            bannerView.setImages(data.coverImgUrls);
            goodsName.setText(data.title);
            price.setText("¥" + data.price);
            orginalPrice.setText("¥" + data.marketPrice);
            // Each detail url gets a new full-width ImageView, and adjustViewBounds with a
            // WRAP_CONTENT height lets that height follow the image's aspect ratio. The new views
            // are appended after whatever imgsLin already holds.
            for (String url : data.detailsImgUrls) {
                ImageView imageView = new ImageView(MallFreeActivity.this);
                imageView.setAdjustViewBounds(true);
                imgsLin.addView(imageView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                GlideApp.with(MallFreeActivity.this).load(url).into(imageView);
            }
        }

        @Override
        protected void onRequestError(Throwable e) {
            showToast(e.getMessage());
        }
    }
}
