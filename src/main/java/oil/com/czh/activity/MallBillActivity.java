/*
 * Shows the mall order page. The layout is set before super.onCreate because BaseActivity.onCreate
 * calls initView, which adds a MallBillAll fragment into the billContent container.
 */
package oil.com.czh.activity;

import android.os.Bundle;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;
import oil.com.czh.fragment.MallBillAll;

/**
 * 商城订单
 */
public class MallBillActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mall_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        getSupportFragmentManager().beginTransaction().add(R.id.billContent, new MallBillAll()).commit();
    }
}
