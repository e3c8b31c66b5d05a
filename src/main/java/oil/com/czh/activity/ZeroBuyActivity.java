/*
 * The same product page as MallFreeActivity, but fetched through getShopZero.
 */
package oil.com.czh.activity;

import oil.com.czh.data.ApiClient;

/**
 * 0元购商品，同免费领页面
 */
public class ZeroBuyActivity extends MallFreeActivity {
    @Override
    protected void loadProduct() {
        ApiClient.getInstance().getShopZero(new ProductObserver());
    }
}
