package oil.com.czh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import oil.com.czh.activity.LoginActivity;
import oil.com.czh.activity.MainActivity2;
import oil.com.czh.server.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the backend replacement of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Static so the static start helpers can record controllers; it is cleared after every test.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        // Clears server state left by earlier tests that share the same server.
        server.reset();
    }

    /**
     * Lets the replies still on their way reach this test's main looper, ends every screen the test started (so
     * their pages stop their timers and leave no window to lay out), then drops the app's singletons that
     * outlive the test's application: EventBus and ShareDatasProvider (which keeps the old preferences' editor).
     */
    @After
    public void tearDownApp() throws Exception {
        // About 300 ms in ten rounds, letting replies posted from network threads land before the
        // screens are destroyed.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the full pause, stop, destroy sequence so onDestroy runs, which stops location and
        // unregisters from EventBus.
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        started.clear();
        shadowOf(Looper.getMainLooper()).idle();
        oil.com.czh.data.ShareDatasProvider.spUtil = null;
        // EventBus.getDefault builds a fresh instance once this private static is cleared,
        // dropping subscribers from earlier tests.
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Logs in through LoginActivity's password form, as a user does; answers the screen it opens. */
    protected static MainActivity2 login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        // Switches the form to password login before the fields are filled.
        click(login, R.id.loginType);
        type(login, R.id.phoneTv, phone);
        type(login, R.id.codeTv, password);
        click(login, R.id.loginTv);
        return next(login, MainActivity2.class);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads first). */
    protected static void waitUntil(Callable<Boolean> condition) {
        // A 10 second deadline, with 20 ms sleeps so network threads can post their replies.
        // Exceptions thrown by the condition fail the test.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected static void waitForToast(final String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(MyApplication.getInstance(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        T activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the activity that {@code from} starts, and starts it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // An array, so the lambda can keep the intent; getNextStartedActivity consumes it, so it
        // is read only once.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails if the screen started some other activity than the one expected.
        if (!type.getName().equals(started[0].getComponent().getClassName()))
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        return start(type, started[0]);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        // Runs work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
