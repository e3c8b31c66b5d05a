package oil.com.czh.money;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads what the screen shows: the texts of the shown TextViews under a view (list rows included). */
final class Screen {
    private Screen() {
    }

    /**
     * Depth-first in layout order, and a hidden view drops its whole subtree; callers compare
     * indexes, so the order matters.
     */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static boolean shows(View root, String text) {
        // The whole text must match; a substring does not count.
        return texts(root).contains(text);
    }

    /** The first shown view under root whose text is {@code text}. */
    static View find(View root, String text) {
        // INVISIBLE and GONE views are both skipped together with all their children.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as Button and EditText are read too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
