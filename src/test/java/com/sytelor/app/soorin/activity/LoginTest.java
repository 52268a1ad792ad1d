/*
 * Checks logging in with a user name and password, the checks the form makes before sending, the
 * lost-password and rules links, and logging out from the drawer. submit fills the two fields and
 * presses the login button. Results are read from preferences, toasts and the activities that are
 * started. The static helpers lay a list out fully, register a browser activity in Robolectric's
 * package manager and wait for another app's activity to start; OrdersTest uses them too.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Jobs 1, 6 and 12 of issue 9: log in with a user name and password, lost password, rules, log out. */
public class LoginTest extends StandInTest {

    /**
     * Set by each test before submit is called.
     */
    private LoginActivity login;

    private void submit(String user, String password) {
        ((EditText) login.findViewById(R.id.email_phone_et)).setText(user);
        ((EditText) login.findViewById(R.id.email_pass_et)).setText(password);
        login.findViewById(R.id.go_login_email).performClick();
    }

    /** Lays a list out tall enough to hold every row, as the user sees them all by scrolling. */
    static RecyclerView layOutAll(RecyclerView list) {
        // The list keeps its current width but gets an exact height of 20000 px, so RecyclerView
        // creates a child for every row that fits in that height, not just those on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 20000);
        return list;
    }

    /** The drawer row with this label, or null. */
    static View drawerRow(BaseDrawerActivity a, String label) {
        // The drawer is laid out in full first, so entries below the fold can be found too.
        RecyclerView drawer = layOutAll(a.findViewById(R.id.drawerRecycler));
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (texts(drawer.getChildAt(i)).contains(label)) return drawer.getChildAt(i);
        }
        // Null lets a test assert that an entry is absent.
        return null;
    }

    /** A default browser on the device, which the app resolves for "https://". */
    static void installBrowser() throws Exception {
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The default category is needed because an implicit startActivity only matches activities
        // whose filter includes it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers the activity first so that the filter has an activity to attach to.
        pm.addActivityIfNotPresent(browser);
        pm.addIntentFilterForActivity(browser, filter);
    }

    /** Waits for the app to start an activity of another app (the browser) and returns its intent. */
    static Intent awaitBrowser() {
        // The wait only peeks, so the started intent is not consumed while polling.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the intent removes it, so a later call waits for a new start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void logsInWithPasswordThenOutFromTheDrawer() {
        loadSettings();
        login = launch(LoginActivity.class);
        assertVisible(true, login.findViewById(R.id.login_email_number));
        // With these settings the password form shows and the SMS form stays hidden.
        assertVisible(false, login.findViewById(R.id.login_with_sms));
        submit("sara", "sara1234");
        MainActivity home = follow(MainActivity.class);
        assertEquals(login.getString(R.string.successfully_logged), toast());
        assertTrue(login.isFinishing());
        // A successful login stores the entered name, the user id and the email, and the drawer
        // shows the name.
        assertEquals("sara", prefs().getString("userNumber", ""));
        assertEquals("1", prefs().getString("uid", ""));
        assertEquals("sara@example.com", prefs().getString("userEmail", ""));
        assertEquals("sara", text(home, R.id.username_drawer_tv));
        assertTrue(drawerRow(home, home.getString(R.string.profile)) != null);
        // Once logged in, the drawer offers the profile entry and drops the login entry.
        assertTrue(drawerRow(home, home.getString(R.string.login)) == null);

        drawerRow(home, home.getString(R.string.logout)).performClick();
        // Logout clears the logged flag and the user id, finishes the home screen and restarts at
        // the splash screen.
        assertFalse(prefs().getBoolean("logged", true));
        assertEquals("", prefs().getString("uid", "x"));
        assertTrue(home.isFinishing());
        awaitStarted(SplashActivity.class);
    }

    @Test
    public void refusesABadFormAndShowsTheServersMessage() {
        loadSettings();
        login = launch(LoginActivity.class);
        // An empty user name and a five-character password are each refused with a toast before
        // anything is sent, which is why the loading layout stays hidden.
        submit("", "sara1234");
        assertEquals(login.getString(R.string.incorrect_username_email), toast());
        submit("sara", "12345");
        assertEquals(login.getString(R.string.short_pw), toast());
        assertVisible(false, login.findViewById(R.id.loading_ll));
        submit("sara@example.com", "wrong-pass");
        // toast returns the latest toast, which stays the short-password one until the server
        // answers, so the test waits for it to change.
        idleUntil(() -> !toast().equals(login.getString(R.string.short_pw)));
        // The server's own message is shown as the toast, and the user stays on the login screen,
        // not logged in.
        assertEquals("نام کاربری یا رمز عبور اشتباه است", toast());
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("logged", false));
    }

    @Test
    public void lostPasswordOpensTheResetPageAndRulesTheRulesPage() throws Exception {
        installBrowser();
        loadSettings();
        login = launch(LoginActivity.class);
        login.findViewById(R.id.lost_pass_ll).performClick();
        // Lost password opens the store's reset page in the installed browser.
        Intent reset = awaitBrowser();
        assertEquals(shop.root() + "/demo/store/shop/my-account/lost-password/", reset.getDataString());
        assertEquals("org.browser.Main", reset.getComponent().getClassName());

        login.findViewById(R.id.rules_tv).performClick();
        ActivitySimplePage rules = follow(ActivitySimplePage.class);
        // The rules link opens a simple page for page id "2" and waits until its loaded text
        // contains a known phrase.
        assertEquals("2", rules.getIntent().getStringExtra("pageId"));
        idleUntil(() -> text(rules, R.id.textView).contains("کالای سالم"));
    }
}
