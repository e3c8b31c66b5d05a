/*
 * Shows the mall screen's layout with no bound views and no behaviour beyond what the base
 * activity provides.
 */
package oil.com.czh.activity;

import android.os.Bundle;

import oil.com.czh.R;
import oil.com.czh.base.BaseActivity;

/**
 * @describe 综合商城
 */
public class ComprehensiveMallActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comprehensive_mall);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }
}
