/*
 * Checks the product pages opened from the home page's gift and zero-buy entries. It also checks
 * the empty mall order list reached both from home and from the mine tab, and that a product page
 * opened without logging in asks to log in again. openFromHome logs in, clicks an entry and waits
 * for the product name to load. images counts a container's child views, and emptyRow asserts a
 * one-item list and returns that item's text.
 */
package oil.com.czh.mall;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import oil.com.czh.JobTest;
import oil.com.czh.MyApplication;
import oil.com.czh.R;
import oil.com.czh.activity.LoginActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.MallBillActivity;
import oil.com.czh.activity.MallFreeActivity;
import oil.com.czh.activity.ZeroBuyActivity;
import oil.com.czh.data.ShareDatasProvider;
import oil.com.czh.entity.Token;
import oil.com.czh.fragment.MallPage2;
import oil.com.czh.fragment.MinePage;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallProductTest extends JobTest {

    /**
     * type lets the same helper wait for ZeroBuyActivity, a subtype of MallFreeActivity.
     */
    private static MallFreeActivity openFromHome(int entry, Class<? extends MallFreeActivity> type) {
        MainActivity2 main = login("13800001111", "123456");
        MallHomeTest.page(main, MallPage2.class).findViewById(entry).performClick();
        MallFreeActivity product = next(main, type);
        // The product fields fill in after loading, so an empty name means not loaded yet.
        waitUntil(() -> text(product, R.id.goodsName).length() > 0);
        return product;
    }

    private static int images(MallFreeActivity product, int id) {
        return ((ViewGroup) product.findViewById(id)).getChildCount();
    }

    @Test
    public void giftShowsTheFreeProductFromTheMallUrl() throws Exception {
        MallFreeActivity gift = openFromHome(R.id.giftIg, MallFreeActivity.class);
        assertEquals("免费领取精品洗车券", text(gift, R.id.goodsName));
        assertEquals("¥0.0", text(gift, R.id.price));
        assertEquals("¥39.9", text(gift, R.id.orginalPrice));
        TextView market = gift.findViewById(R.id.orginalPrice);
        // The original price must be drawn struck through.
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(2, images(gift, R.id.banner));
        assertEquals(1, images(gift, R.id.imgsLin));
        // the product is served under the mall base URL only: the same path under the api base URL is unknown
        Token token = (Token) ShareDatasProvider.getInstance().getParam("token", null);
        // Sending the token saved at login keeps missing authorisation from being the cause of the
        // 404.
        Request api = new Request.Builder().url(MyApplication.string(R.string.api_base_url) + "shop/product/free")
                .header("Authorization", "Bearer " + token.access_token).build();
        assertEquals(404, new OkHttpClient().newCall(api).execute().code());
    }

    @Test
    public void zeroBuyShowsTheZeroProduct() {
        MallFreeActivity zero = openFromHome(R.id.leftIg, ZeroBuyActivity.class);
        assertEquals("0元购 车载手机支架", text(zero, R.id.goodsName));
        assertEquals("¥0.0", text(zero, R.id.price));
        assertEquals("¥59.0", text(zero, R.id.orginalPrice));
        // The zero-buy product's image counts are the reverse of the gift's: one banner image and
        // two detail images.
        assertEquals(1, images(zero, R.id.banner));
        assertEquals(2, images(zero, R.id.imgsLin));
    }

    @Test
    public void mallOrdersFromHomeAndMineShowTheEmptyRow() {
        MainActivity2 main = login("13800001111", "123456");
        MallHomeTest.page(main, MallPage2.class).findViewById(R.id.billlin).performClick();
        assertEquals("暂无数据", emptyRow(next(main, MallBillActivity.class)));
        click(main, R.id.tab_mine);
        // The mine page's own entry leads to the same empty list.
        MallHomeTest.page(main, MinePage.class).findViewById(R.id.malllOrderLin).performClick();
        assertEquals("暂无数据", emptyRow(next(main, MallBillActivity.class)));
    }

    private static String emptyRow(MallBillActivity bills) {
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        // Even with no orders the adapter holds one item, the empty row itself.
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0)).getText().toString();
    }

    @Test
    public void productWithoutLoginAsksToLogInAgain() {
        // The page is started directly, without calling login() first.
        MallFreeActivity gift = start(MallFreeActivity.class);
        waitForToast("请重新登录");
        assertEquals(LoginActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        // No product was loaded, so the name stays empty.
        assertEquals("", text(gift, R.id.goodsName));
    }
}
