/*
 * Cart fragment that inflates its layout once and binds its views. It wires the title bar's right
 * text to switch between a checkout mode and a delete mode. The mode lives only in that label's
 * text: the price row and pay button show in checkout mode, and the delete button shows in delete
 * mode. The view is cached in fragmentView and bound only on first creation, and onDestroyView
 * does not unbind, so a recreated view keeps the original bindings and listener.
 */
package oil.com.czh.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

import oil.com.czh.R;
import oil.com.czh.base.BaseFragment;
import oil.com.czh.component.TitleView;

/**
 * 购物车.
 */
public class CarPage extends BaseFragment {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.priceLin)
    LinearLayout priceLin;
    @BindView(R.id.payBtn)
    TextView payBtn;
    @BindView(R.id.delBtn)
    TextView delBtn;

    private View fragmentView;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.page_car, container, false);
            ButterKnife.bind(this, fragmentView);
            initLoad();

        }
        return fragmentView;
    }


    @Override
    protected void initLoad() {
        titleView.setTvRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView) titleView.findViewById(R.id.righttv);
                // Text equal to 管理 means checkout mode, so the tap switches to delete mode and
                // relabels the button. Any other text, including a different starting label from
                // the layout, falls to the else branch and restores checkout mode.
                if(tv.getText().toString().equals("管理")){
                    tv.setText("完成");
                    priceLin.setVisibility(View.GONE);
                    payBtn.setVisibility(View.GONE);
                    delBtn.setVisibility(View.VISIBLE);
                }else {
                    tv.setText("管理");
                    priceLin.setVisibility(View.VISIBLE);
                    payBtn.setVisibility(View.VISIBLE);
                    delBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
