// Stand-in for Android-PickerView's OptionsPickerView: a dialog with 1-3 linked NumberPickers, 取消 and 确定.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(final OptionsPickerBuilder b) {
        Context c = b.context;
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(c, "取消", b.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF000000);
        Button submit = button(c, "确定", b.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            b.listener.onOptionsSelect(index(0), index(1), index(2), v);
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(c);
        divider.setBackgroundColor(b.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            NumberPicker p = new NumberPicker(c);
            p.setWrapSelectorWheel(false);
            p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Text colour and size are applied only on API 29 and above, where NumberPicker has
            // these setters; the real picker styles its wheels on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                p.setTextColor(b.textColorCenter);
                p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentTextSize,
                        c.getResources().getDisplayMetrics()));
            }
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (level < 2) {
                    fill(level + 1);
                }
            });
            wheels[i] = p;
            row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog.setContentView(root);
        // Shown as a Dialog at the bottom of the screen, while the real picker adds its view to
        // the activity's decor view unless dialog mode is set.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static Button button(Context c, String text, int color) {
        Button btn = new Button(c);
        btn.setText(text);
        btn.setTextColor(color);
        btn.setBackgroundColor(0);
        return btn;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(0);
    }

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    private List<?> items(int level) {
        int i = wheels[0].getValue(), j = wheels[1].getValue();
        if (level == 0) {
            return items1;
        } else if (level == 1) {
            return items2 == null ? null : i < items2.size() ? items2.get(i) : Collections.emptyList();
        }
        return items3 == null ? null : i < items3.size() && j < items3.get(i).size() ? items3.get(i).get(j)
                : Collections.emptyList();
    }

    private void fill(int level) {
        List<?> list = items(level);
        if (list == null) {
            return;
        }
        String[] texts = new String[Math.max(1, list.size())];
        texts[0] = "";
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        NumberPicker p = wheels[level];
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        if (level < 2) {
            fill(level + 1);
        }
    }

    private int index(int level) {
        List<?> list = items(level);
        return list == null ? 0 : list.isEmpty() ? -1 : wheels[level].getValue();
    }
}
