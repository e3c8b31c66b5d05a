/*
 * A vertical tab inflated from view_tab_top. Its label comes from the tabText attribute, and the
 * selected state switches the label color and the visibility of the line under it.
 */
package oil.com.czh.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import oil.com.czh.R;

public class TabViewTop extends LinearLayout {

    private TextView tabTv;
    private View tabLine;

    public TabViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_tab_top, this, true);
        tabTv = findViewById(R.id.tabTv);
        tabLine = findViewById(R.id.tabLine);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabViewTop);
        tabTv.setText(a.getString(R.styleable.TabViewTop_tabText));
        a.recycle();
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Skips styling while tabTv has not been looked up yet, since setSelected can be called
        // before the constructor finishes.
        if (tabTv == null) {
            return;
        }
        tabTv.setTextColor(selected ? getResources().getColor(R.color.main) : 0xff333333);
        // INVISIBLE rather than GONE keeps the line's space, so the label does not shift between
        // states.
        tabLine.setVisibility(selected ? VISIBLE : INVISIBLE);
    }
}
