package com.sytelor.app.soorin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytelor.app.soorin.activity.SplashActivity;
import com.sytelor.app.soorin.utils.General;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/**
 * Runs the app in its host, Robolectric, against the stand-in shop server in stubs/: the stored
 * demo target (prefs key demo_target) points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected ShopServer shop;
    protected Application app;

    @Before
    public void pointAppAtStandIn() throws Exception {
        // Each test starts its own shop server and stops it in stopStandIn, so settings a test
        // changes through shop.settings() end with that test.
        shop = ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the target is stored before the test launches any
        // activity that reads it.
        prefs().edit().putString("demo_target", shop.url()).commit();
    }

    @After
    public void stopStandIn() {
        // The request queue is stopped before the server, so no queued request goes out to a
        // server that is already closed.
        General.getInstance().getRequestQueue().stop();
        shop.stop();
    }

    protected SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE. The file name must be the one the app reads, or the demo target
        // is never seen.
        return app.getSharedPreferences("prefs", 0);
    }

    /** Runs the main looper until cond holds: Volley and Glide answer through it. */
    public static void idleUntil(BooleanSupplier cond) {
        // This is a 15 second wall-clock budget. A condition that never holds fails the test
        // instead of hanging it.
        long deadline = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            // idle() runs only what is already queued. The short sleep gives network threads time
            // to post their answers for the next pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the stand-in answer every request in flight. */
    public static void settle() {
        // There is no condition here: this always spends 400 ms. It suits waits whose end can't be
        // observed, such as a request that may start nothing.
        long until = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** Waits for the app to start an activity and returns its intent. */
    protected Intent awaitStarted(Class<?> type) {
        // A one-slot array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // getNextStartedActivity removes the start from the queue, so starts of other classes
            // seen while waiting are dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Follows the start the app asked for: waits for it and creates that activity. */
    protected <T extends Activity> T follow(Class<T> type) {
        return launch(type, awaitStarted(type));
    }

    /** Stores the store's settings the way the app does: SplashActivity asks the stand-in. */
    protected void loadSettings() {
        launch(SplashActivity.class);
        awaitStarted(com.sytelor.app.soorin.activity.MainActivity.class);
        // The MainActivity start, and any other left over, is cleared so later awaitStarted calls
        // see only starts the test itself causes.
        shadowOf(app).clearNextStartedActivities();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        return ((TextView) v).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Every text shown under a view, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden or gone subtree adds nothing, and text views with empty text are skipped.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    protected static void assertVisible(boolean visible, View v) {
        assertEquals(visible, v.getVisibility() == View.VISIBLE);
    }
}
