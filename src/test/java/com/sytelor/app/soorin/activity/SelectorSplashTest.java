/*
 * Robolectric tests for the store selector and the splash screen. Picking a store stores its
 * address, and the splash then fetches the settings and stores them in preferences. Later starts
 * paint the splash from those stored values and open home. The tests also cover the failure paths
 * (no network, a failed request retried once, a reply with no index) and the update prompt, both
 * optional and forced. `awaitRetry` is the common end state of a failed start.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Issue 8, jobs 1-3: pick a demo store, start (store the settings, open home, retries), update prompt. */
public class SelectorSplashTest extends StandInTest {

    /**
     * A failed start must show the retry button and hide the progress indicator together.
     */
    private void awaitRetry(SplashActivity splash) {
        idleUntil(() -> splash.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        assertVisible(false, splash.findViewById(R.id.avi));
    }

    @Test
    public void pickingAStoreStoresItsAddress() {
        SelectorActivity selector = launch(SelectorActivity.class);
        RecyclerView list = selector.findViewById(R.id.recycler_demo_selector);
        // The third row is the store used here, and clicking it opens the splash with that store
        // as target.
        assertEquals(" فروشگاه", text(list.getChildAt(2), R.id.title_tv));
        list.getChildAt(2).performClick();
        SplashActivity splash = follow(SplashActivity.class);
        assertEquals("shop", splash.getIntent().getStringExtra("target"));
        assertEquals("https://demo.example/demo/store/shop/StoreApp", prefs().getString("demo_target", ""));
        // the preview subtitle shows only when a store was picked
        String preview = text(splash, R.id.subtitle);
        assertFalse(preview.isEmpty());
        // A splash launched directly, with no store picked, must show a different subtitle.
        assertNotEquals(preview, text(launch(SplashActivity.class), R.id.subtitle));
    }

    @Test
    public void startStoresTheSettingsAndOpensHomeThenPaintsFromThem() {
        // Runs the splash once, so every key below is read back from what it stored.
        loadSettings();
        assertEquals("first_type", prefs().getString("toolbar_style", ""));
        assertEquals("فروشگاه نمونه", prefs().getString("app_name", ""));
        assertEquals("خرید آسان و مطمئن", prefs().getString("motto", ""));
        assertEquals("003FAB", prefs().getString("splash_color", ""));
        assertEquals("003FAB", prefs().getString("primary_color", ""));
        assertEquals("1", prefs().getString("aboutID", ""));
        assertEquals("2", prefs().getString("rulesID", ""));
        assertEquals("product_cat", prefs().getString("shop_taxonomy_app", ""));
        assertTrue(prefs().getBoolean("woocommerce_enable", false));
        assertEquals("enable", prefs().getString("cart_status", ""));
        assertEquals("فروشگاه", prefs().getString("shop_display", ""));
        assertTrue(prefs().getString("side_menu_custom_links", "").contains("sr_archive"));
        assertTrue(prefs().getString("index", "").startsWith("[{\"item_type\":\"single_slider\""));

        // The next start paints from what was stored, and logs the user out.
        prefs().edit().putBoolean("logged", true).commit();
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals("فروشگاه نمونه", text(splash, R.id.title));
        assertEquals("خرید آسان و مطمئن", text(splash, R.id.subtitle));
        // The stored hex colour is applied with full alpha: "003FAB" becomes 0xff003fab.
        assertEquals(0xff003fab, ((ColorDrawable) splash.findViewById(R.id.splashLinear).getBackground()).getColor());
        assertFalse(prefs().getBoolean("logged", true));
        awaitStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noConnectionShowsRetry() {
        // The active network is kept so it can be restored for the retry.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch(SplashActivity.class);
        assertEquals(splash.getString(R.string.please_check_internet), toast());
        assertVisible(true, splash.findViewById(R.id.tryAgain));
        settle();
        // Without a network the splash starts nothing and waits for the retry button.
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        splash.findViewById(R.id.tryAgain).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void failedRequestIsRetriedOnceThenShowsRetry() {
        // An unknown path makes the settings request fail.
        prefs().edit().putString("demo_target", shop.root() + "/gone").commit();
        SplashActivity splash = launch(SplashActivity.class);
        awaitRetry(splash);
        // Two requests means the first try plus exactly one automatic retry before the retry
        // button appears.
        assertEquals(2, splash.requestCount);
        assertEquals(splash.getString(R.string.connection_failed), toast());

        // Pointing back at the working store lets the manual retry reach home.
        prefs().edit().putString("demo_target", shop.url()).commit();
        splash.findViewById(R.id.tryAgain).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void replyWithoutIndexShowsRetry() throws Exception {
        // The removed value is kept and put back later, so only this test sees a reply without an
        // index.
        Object index = shop.settings().remove("index");
        SplashActivity splash = launch(SplashActivity.class);
        awaitRetry(splash);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A reply without an index fails quietly: no toast, and nothing is stored under `index`.
        assertNull(toast());
        assertEquals("", prefs().getString("index", ""));

        shop.settings().put("index", index);
        splash.findViewById(R.id.tryAgain).performClick();
        awaitStarted(MainActivity.class);
    }

    @Test
    public void newerVersionAsksToUpdate() throws Exception {
        // This version code must exceed the app's for the update prompt to appear.
        shop.settings().put("versionCode", "3");
        SplashActivity splash = launch(SplashActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.update), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The update button opens a chooser that wraps a view intent for the download link, and
        // the splash stays open.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shop.root() + "/download/app.apk", view.getDataString());
        assertFalse(splash.isFinishing());

        // The index is not stored while the update question is still open.
        assertEquals("", prefs().getString("index", ""));
        // Not forced: cancel goes on to the home page with the index stored.
        splash = launch(SplashActivity.class);
        // `getLatestAlertDialog` still returns the earlier dialog until a new one is shown, so
        // this waits for a different instance.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        awaitStarted(MainActivity.class);
        assertTrue(prefs().getString("index", "").length() > 0);

        // Back cancels it and goes on too.
        AlertDialog skipped = ShadowAlertDialog.getLatestAlertDialog();
        launch(SplashActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != skipped);
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        awaitStarted(MainActivity.class);

        // Forced: no cancel, and it can't be dismissed.
        shop.settings().put("isForce", "true");
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        launch(SplashActivity.class);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != second);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced update hides the cancel button and can't be cancelled, so the user can't go on
        // without updating.
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        assertFalse(shadowOf(forced).isCancelable());
    }
}
