/*
 * Checks the orders screen for a user logged in with id "1": each order card's texts, paying an
 * unpaid order through an external browser, the download cards, and recovery after the shop server
 * is stopped. A setup helper installs a browser, logs in through AppPreferences without the login
 * screen, launches the screen and waits for the adapter. row lays the whole list out before taking
 * a child, so every card exists as a view.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;

import java.util.Arrays;

import standin.ShopServer;

/** Job 11 of issue 9: the orders with their status, price and items; paying; the download cards. */
public class OrdersTest extends StandInTest {

    /**
     * Must be set by the test before row is called.
     */
    private RecyclerView orders;

    private View row(int i) {
        // Lays the list out again on each call, so the children reflect the current adapter.
        return LoginTest.layOutAll(orders).getChildAt(i);
    }

    private ActivityLastOrders ordersOfSara() throws Exception {
        LoginTest.installBrowser();
        loadSettings();
        // Logs the user in straight through AppPreferences, so the screen asks for that user's
        // orders.
        AppPreferences.getInstance(app).login("1");
        ActivityLastOrders last = launch(ActivityLastOrders.class);
        orders = last.findViewById(R.id.last_orders_recycler);
        idleUntil(() -> orders.getAdapter() != null);
        return last;
    }

    @Test
    public void listsOrdersAndPaysAnUnpaidOne() throws Exception {
        ActivityLastOrders last = ordersOfSara();
        // A card lists the order number and status, then a title, a count and a price for each
        // item, then the order total. An unpaid order ends with a pay button; the others end with
        // a downloads button.
        assertEquals(Arrays.asList("سفارش #501", "در انتظار پرداخت", "گوشی اپل iPhone 13", "تعداد: 1", "42000000 تومان", "42000000 تومان", "پرداخت"), texts(row(0)));
        assertEquals(Arrays.asList("سفارش #502", "در حال انجام", "کتاب الکترونیکی آموزش اندروید", "تعداد: 1", "250000 تومان",
                "تی شرت نخی ساده - قرمز، L", "تعداد: 2", "320000 تومان", "890000 تومان", "دانلودها"), texts(row(1)));
        assertEquals(Arrays.asList("سفارش #503", "پرداخت شده", "کتاب صوتی شازده کوچولو", "تعداد: 1", "120000 تومان",
                "شارژر سریع ۲۵ وات", "تعداد: 2", "390000 تومان", "900000 تومان", "دانلودها"), texts(row(2)));

        row(0).findViewById(R.id.pay_order).performClick();
        Intent gateway = LoginTest.awaitBrowser();
        // Paying opens the order's payment page in the browser, and the loading layout is hidden
        // again afterwards.
        assertEquals(shop.root() + "/demo/store/shop/checkout/order-pay/501/?pay_for_order=true", gateway.getDataString());
        assertEquals("org.browser.Main", gateway.getComponent().getClassName());
        assertVisible(false, last.findViewById(R.id.loading_ll));

        // Both a processing order and a paid one open the downloads screen from their download
        // card.
        row(1).findViewById(R.id.card_download).performClick();
        awaitStarted(ActivityDownloads.class);
        row(2).findViewById(R.id.card_download).performClick();
        awaitStarted(ActivityDownloads.class);
    }

    @Test
    public void payingWithoutABrowserOpensNothing() throws Exception {
        // No browser is installed here, so the payment link resolves to nothing.
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        ActivityLastOrders last = launch(ActivityLastOrders.class);
        orders = last.findViewById(R.id.last_orders_recycler);
        idleUntil(() -> orders.getAdapter() != null);
        row(0).findViewById(R.id.pay_order).performClick();
        settle();
        assertVisible(false, last.findViewById(R.id.loading_ll));
        // Nothing was started, and the loading layout still hides.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadShowsRetryThatLoadsTheOrders() throws Exception {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        // With the server stopped before launch, the first load fails and the error layout shows.
        shop.stop();
        ActivityLastOrders last = launch(ActivityLastOrders.class);
        idleUntil(() -> last.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);

        // The restarted server's url is written to demo_target before retrying, and retry then
        // loads the orders.
        shop = ShopServer.start();
        prefs().edit().putString("demo_target", shop.url()).commit();
        last.findViewById(R.id.retry).performClick();
        orders = last.findViewById(R.id.last_orders_recycler);
        idleUntil(() -> orders.getAdapter() != null);
        assertEquals("سفارش #501", texts(row(0)).get(0));
    }

    @Test
    public void aFailedPaymentShowsTheMessageAndRetries() throws Exception {
        ActivityLastOrders last = ordersOfSara();
        // Stopping the server after the list has loaded makes only the payment request fail.
        shop.stop();
        row(0).findViewById(R.id.pay_order).performClick();
        idleUntil(() -> "عملیات با خطا مواجه شد!".equals(toast()));
        // A failed payment shows the error toast and the error layout.
        assertVisible(true, last.findViewById(R.id.error_ll));

        shop = ShopServer.start();
        prefs().edit().putString("demo_target", shop.url()).commit();
        // Retry repeats the payment and opens the same payment page once the server is back.
        last.findViewById(R.id.retry).performClick();
        assertEquals(shop.root() + "/demo/store/shop/checkout/order-pay/501/?pay_for_order=true", LoginTest.awaitBrowser().getDataString());
    }
}
