package oil.com.czh.fuel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import oil.com.czh.JobTest;
import oil.com.czh.MyApplication;
import oil.com.czh.R;
import oil.com.czh.activity.AddOilDetailActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.activity.OilActivity;
import oil.com.czh.fragment.OilPage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The fuel jobs' helpers: the phone's location, and reading/tapping what a laid-out screen shows. */
abstract class FuelTest extends JobTest {
    /** Puts the phone at 30.27,120.15 (Hangzhou, among the seeded stations). */
    static void locate() {
        // Set on Robolectric's LocationManager, so a location read finds this last known GPS fix.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.27);
        l.setLongitude(120.15);
        shadowOf((LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Logs in, located, and opens the home page's oil entry once its list shows. */
    static OilActivity oilActivity(String phone, String password) {
        locate();
        MainActivity2 main = login(phone, password);
        click(main, R.id.oillin);
        OilActivity oil = next(main, OilActivity.class);
        // The list counts as loaded once a row shows a distance in Km.
        rowsShowing(oil, list(oil), "Km");
        return oil;
    }

    /** Opens the station of the list's first row, once its guns show. */
    static AddOilDetailActivity detail(OilActivity oil) {
        // Row 0 is the banner, so 1 is the first station.
        tapRow(oil, 1);
        AddOilDetailActivity detail = next(oil, AddOilDetailActivity.class);
        waitUntil(() -> texts(screen(detail)).contains("选择枪号 ")); // the layout's label, then the reply's first gun
        return detail;
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Shows the oil tab; answers OilPage's list. */
    static RecyclerView oilPageList(MainActivity2 main) {
        click(main, R.id.tab_oil);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof OilPage) return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError("no OilPage");
    }

    /** Lays the window out 480 px wide, so the lists bind the rows that fit. */
    static View layout(View root, int height) {
        // Runs pending work first, so adapters bind their latest data before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480 px width; the height decides how many rows the lists bind.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
        return root;
    }

    static View screen(Activity a) {
        // 4000 px tall, so long screens bind most of their rows.
        return layout(a.getWindow().getDecorView(), 4000);
    }

    /** The dialog shown last, laid out, once it shows {@code text}. */
    static View dialog(String text) {
        View[] root = new View[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Laid out again on each poll, since the dialog's content can change after a reply.
            return d != null && d.isShowing() && texts(root[0] = layout(d.getWindow().getDecorView(), 2000)).contains(text);
        });
        return root[0];
    }

    /** The rows of the list (OilActivity's and OilPage's: the banner first), once one shows {@code text}. */
    static List<String> rowsShowing(Activity a, RecyclerView list, String text) {
        List<String> rows = new ArrayList<>();
        try {
            waitUntil(() -> {
                screen(a);
                rows.clear();
                // Only bound rows are children of a RecyclerView, so rows beyond the laid-out
                // height are missing.
                for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
                return rows.toString().contains(text);
            });
        } catch (AssertionError e) {
            // Rethrown with the rows last seen, to show what was on screen.
            throw new AssertionError("no row shows " + text + ": " + rows);
        }
        return rows;
    }

    /** The shown texts of a view, joined with single spaces. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        // A TextView's own text comes first, then its children; a row with "A" over a child
        // showing "B" gives "A B".
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            sb.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        return sb.toString().replaceAll("\\s+", " ").trim();
    }

    /** Taps the shown TextView whose text is {@code text}. */
    static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        tap(found);
    }

    private static View find(View v, String text) {
        // Gone and invisible views, and everything under them, are never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only a whole-text match counts, and the first one found depth-first wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapRow(Activity a, int index) {
        screen(a);
        // index is a child of the laid-out list, not an adapter position; the two agree only while
        // the list shows its top.
        tap(list(a).getChildAt(index));
    }
}
