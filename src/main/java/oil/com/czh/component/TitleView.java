/*
 * A title bar inflated from view_title and set up from the XML attributes titleText, rightText and
 * showBack, which defaults to true. The back button finishes the hosting activity unless a caller
 * replaces its listener, and setTvRightOnClickListener wires the right-hand text.
 */
package oil.com.czh.component;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oil.com.czh.R;

public class TitleView extends RelativeLayout {

    private TextView rightTv;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        TextView titleTv = findViewById(R.id.title);
        rightTv = findViewById(R.id.righttv);
        View backBtn = findViewById(R.id.btn_back);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleTv.setText(a.getString(R.styleable.TitleView_titleText));
        String rightText = a.getString(R.styleable.TitleView_rightText);
        // The right text is made visible only when the attribute is set; otherwise it keeps the
        // visibility from the layout.
        if (rightText != null) {
            rightTv.setText(rightText);
            rightTv.setVisibility(VISIBLE);
        }
        backBtn.setVisibility(a.getBoolean(R.styleable.TitleView_showBack, true) ? VISIBLE : GONE);
        a.recycle();

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view's context is not an Activity itself, such as a wrapped context,
                // the click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTvRightOnClickListener(OnClickListener listener) {
        rightTv.setOnClickListener(listener);
    }
}
