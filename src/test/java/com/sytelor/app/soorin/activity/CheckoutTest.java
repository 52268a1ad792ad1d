/*
 * Drives the cart screen under Robolectric: each test seeds the cart through AppPreferences,
 * launches ActivityCart, clicks its buttons, then reads back started intents, the latest dialog
 * and the stored "cartJson" and "OldCart" strings. Paying asks the user to confirm the sale-price
 * total. It then hands a Base64 list of ids and quantities to the shop's CheckoutApp page in a
 * browser and archives the cart. An empty cart offers to restore that archive or to list unpaid
 * orders. A guest under these settings is sent to login, so the paying tests log in and register a
 * browser first.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Paying for the cart (job 58) and the empty cart (jobs 59, 60). */
public class CheckoutTest extends StandInTest {

    /**
     * Seeds two lines in a fixed order: item 201 twice with no variation, and item 206 once with a
     * variation slug and id. The sale-price total is therefore 2 × 13,900,000 + 320,000 =
     * 28,120,000, and the checkout JSON lists 201 before 206.
     */
    private ActivityCart openCart() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.addToCart("201", "گوشی سامسونگ Galaxy A54", shop.root() + "/img/p201.png", "15000000", "13900000", 2, null, null);
        prefs.addToCart("206", "تی شرت نخی ساده", shop.root() + "/img/p206.png", "350000", "320000", 1, "color:قرمز - size:L", "2061");
        return launch(ActivityCart.class, new Intent(app, ActivityCart.class));
    }

    /** The device's browser, which the app resolves for https links. */
    private void installBrowser() throws Exception {
        // Registers a component with an https VIEW filter in the default category, so the package
        // manager can resolve the checkout link to it.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void guestWithoutGuestCheckoutIsSentToLogin() throws Exception {
        loadSettings();
        ActivityCart cart = openCart();
        // With these settings and no login, buying goes straight to LoginActivity. The cart
        // records its own class name under "activity" and never opens the confirmation dialog.
        cart.findViewById(R.id.buyCart).performClick();
        awaitStarted(LoginActivity.class);
        assertEquals(ActivityCart.class.getName(), prefs().getString("activity", ""));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmOpensCheckoutInTheBrowserAndArchivesTheCart() throws Exception {
        loadSettings();
        installBrowser();
        AppPreferences.getInstance(app).login("1");
        ActivityCart cart = openCart();
        // Snapshot of the stored cart, compared after cancelling and again after archiving.
        String items = prefs().getString("cartJson", "");
        cart.findViewById(R.id.buyCart).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The amount uses sale prices with thousands separators: 2 × 13,900,000 + 1 × 320,000 =
        // 28,120,000.
        assertEquals("مبلغ 28,120,000 تومان را پرداخت می‌کنید؟", text(dialog.findViewById(android.R.id.content), R.id.text));
        // Declining closes the dialog and leaves the stored cart exactly as it was.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(items, prefs().getString("cartJson", ""));

        cart.findViewById(R.id.buyCart).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity pops the intent that confirming started, and it must resolve to
        // the browser component registered above.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("org.example.browser.Main", browser.getComponent().getClassName());
        Uri checkout = browser.getData();
        assertTrue(checkout.toString(), checkout.toString().startsWith(shop.url() + "CheckoutApp?ids="));
        assertTrue(checkout.toString().endsWith("&&userId=1"));
        // ids is the default-alphabet Base64 (flag 0) of a JSON array in cart order. Quantities
        // are strings, and variation fields appear only on the line that has them.
        String ids = checkout.getQueryParameter("ids");
        assertEquals("[{\"id\":\"201\",\"quantity\":\"2\"},{\"id\":\"206\",\"quantity\":\"1\",\"variation_slug\":\"color:قرمز - size:L\",\"variation_id\":\"2061\"}]",
                new String(Base64.decode(ids, 0)));
        // After paying, the live cart is an empty array and the previous JSON sits under
        // "OldCart", the archive the empty-cart screen can reload.
        assertEquals("[]", prefs().getString("cartJson", ""));
        assertEquals(items, prefs().getString("OldCart", ""));
    }

    @Test
    public void aCartWhoseCodeHasPlusSignsReachesCheckoutWhole() throws Exception {
        loadSettings();
        installBrowser();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.login("1");
        prefs.addToCart("206", "تی شرت نخی ساده", shop.root() + "/img/p206.png", "350000", "320000", 1, "color:پسته ای - size:L", "2061");
        ActivityCart cart = launch(ActivityCart.class, new Intent(app, ActivityCart.class));
        String items = "[{\"id\":\"206\",\"quantity\":\"1\",\"variation_slug\":\"color:پسته ای - size:L\",\"variation_id\":\"2061\"}]";
        // Guards the premise: this variation's encoded JSON contains a '+', which a query string
        // could read as a space. The round trip below therefore checks that the id list arrives
        // intact.
        assertTrue(Base64.encodeToString(items.getBytes(), Base64.NO_WRAP).contains("+"));
        cart.findViewById(R.id.buyCart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Uri checkout = shadowOf(app).getNextStartedActivity().getData();
        assertEquals(items, new String(Base64.decode(checkout.getQueryParameter("ids"), 0)));
    }

    @Test
    public void emptyCartRestoresTheArchivedCart() throws Exception {
        loadSettings();
        // A first cart fills the store, then archiveCart moves its two lines aside so the
        // relaunched screen starts empty.
        openCart().finish();
        AppPreferences.getInstance(app).archiveCart();
        ActivityCart cart = launch(ActivityCart.class, new Intent(app, ActivityCart.class));
        assertVisible(true, cart.findViewById(R.id.no_item_in_cart));
        // nothing to buy: no total to confirm
        AppPreferences.getInstance(app).login("1");
        cart.findViewById(R.id.buyCart).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        cart.findViewById(R.id.reloadLastCart_ll).performClick();
        assertVisible(false, cart.findViewById(R.id.no_item_in_cart));
        assertEquals(2, new JSONArray(prefs().getString("cartJson", "")).length());
        RecyclerView rows = cart.findViewById(R.id.recyclerViewCart);
        // Measuring and laying out by hand makes RecyclerView create its row views so they can be
        // counted; 2000 pixels of height holds both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getChildCount());
        assertEquals("مبلغ کل: 28,120,000 تومان", text(cart, R.id.amount_all_tv));
    }

    @Test
    public void emptyCartShowsUnpaidOrdersAfterLogin() {
        loadSettings();
        ActivityCart cart = launch(ActivityCart.class, new Intent(app, ActivityCart.class));
        // A guest tapping the unpaid-orders row is sent to login, with the cart recorded under
        // "activity". Once logged in, the same tap opens ActivityLastOrders, whose list loads
        // asynchronously, hence idleUntil.
        cart.findViewById(R.id.un_paid_ll).performClick();
        awaitStarted(LoginActivity.class);
        assertEquals(ActivityCart.class.getName(), prefs().getString("activity", ""));

        AppPreferences.getInstance(app).login("1");
        cart.findViewById(R.id.un_paid_ll).performClick();
        ActivityLastOrders orders = follow(ActivityLastOrders.class);
        idleUntil(() -> texts(orders.getWindow().getDecorView()).contains("سفارش #501"));
    }
}
