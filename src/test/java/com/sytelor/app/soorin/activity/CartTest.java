/*
 * Drives ActivityCart with two lines stored the way the product page and the variation list store
 * them. It checks line text, the total, tax and transport notes with their detail dialogs, the
 * quantity picker, deleting lines down to the empty view, and opening a line's product. Assertions
 * read both the screen and the raw "cartJson" preference, so each change must reach storage as
 * well as the list. Settings are loaded before the cart launches because the notes come from them.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The cart screen (jobs 54-57, 61, 62): lines, total, notes, quantity, delete, product, close. */
public class CartTest extends StandInTest {

    /** Two lines as the product page and the variation list store them, then the cart as they open it. */
    private ActivityCart openCart() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.addToCart("201", "گوشی سامسونگ Galaxy A54", shop.root() + "/img/p201.png", "15000000", "13900000", 2, null, null);
        prefs.addToCart("206", "تی شرت نخی ساده", shop.root() + "/img/p206.png", "350000", "320000", 1, "color:قرمز - size:L", "2061");
        ActivityCart cart = launch(ActivityCart.class, new Intent(app, ActivityCart.class));
        settle();
        return cart;
    }

    private static RecyclerView rows(ActivityCart cart) {
        RecyclerView list = cart.findViewById(R.id.recyclerViewCart);
        // The list is measured and laid out at 1000 by 2000 px so that its row views exist and
        // getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private JSONArray stored() throws Exception {
        // Reads the cart as stored rather than as shown, defaulting to an empty array.
        return new JSONArray(prefs().getString("cartJson", "[]"));
    }

    @Test
    public void linesTotalAndTaxAndTransportNotes() throws Exception {
        loadSettings();
        ActivityCart cart = openCart();
        View line = rows(cart).getChildAt(0);
        // The first line shows title, regular and sale price, currency, count label and count 2,
        // and its regular price is struck through.
        assertEquals(Arrays.asList("گوشی سامسونگ Galaxy A54", "15,000,000", "13,900,000", "تومان", "تعداد", "2"), texts(line));
        assertTrue((((TextView) line.findViewById(R.id.regular_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        idleUntil(() -> ((ImageView) line.findViewById(R.id.iv_cart_item)).getDrawable() != null);
        // The total multiplies sale prices by counts: 13,900,000 × 2 + 320,000 × 1 = 28,120,000.
        assertEquals("مبلغ کل: 28,120,000 تومان", text(cart, R.id.amount_all_tv));
        // These notes come from the settings loaded above: 9% tax and a flat 30000 transport fee.
        assertEquals("9% مالیات به مبلغ افزوده می‌شود", text(cart, R.id.tax_tv));
        assertEquals("30000 تومان هزینه ارسال", text(cart, R.id.transport_tv));

        // no tax and a percent transport fee
        shop.settings().put("tax", new JSONObject().put("type", "no_tax"));
        shop.settings().put("transport", new JSONObject().put("type", "percent_transport").put("percent", "5"));
        // The changed settings are loaded again, and a new cart is launched to show them.
        loadSettings();
        cart = launch(ActivityCart.class, new Intent(app, ActivityCart.class));
        assertVisible(false, cart.findViewById(R.id.tax_tv));
        assertEquals("5% هزینه ارسال به مبلغ افزوده می‌شود", text(cart, R.id.transport_tv));
    }

    @Test
    public void customTaxAndTransportDetailsAndClose() throws Exception {
        shop.settings().put("tax", new JSONObject().put("type", "custom_tax").put("custom", "۹ درصد مالیات بر ارزش افزوده"));
        shop.settings().put("transport", new JSONObject().put("type", "custom_transport").put("custom", "پست پیشتاز: ۴۰ هزار تومان"));
        loadSettings();
        ActivityCart cart = openCart();
        // A custom tax shows a fixed note with a details link. Tapping it opens a dialog whose
        // title and description are found under android.R.id.content, and the description is the
        // custom text verbatim.
        assertEquals("مالیات به مبلغ افزوده می‌شود. نمایش جزئیات", text(cart, R.id.tax_tv));
        cart.findViewById(R.id.tax_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("جزئیات مالیات", "۹ درصد مالیات بر ارزش افزوده"),
                Arrays.asList(text(dialog.findViewById(android.R.id.content), R.id.title_tv), text(dialog.findViewById(android.R.id.content), R.id.desc_tv)));
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());

        cart.findViewById(R.id.transport_tv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("جزئیات هزینه ارسال", text(dialog.findViewById(android.R.id.content), R.id.title_tv));
        assertEquals("پست پیشتاز: ۴۰ هزار تومان", text(dialog.findViewById(android.R.id.content), R.id.desc_tv));
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());

        cart.findViewById(R.id.close_cart).performClick();
        assertTrue(cart.isFinishing());
    }

    @Test
    public void quantityPickerConfirmsOrCancels() throws Exception {
        loadSettings();
        ActivityCart cart = openCart();
        // Row 1 is the T-shirt line, and its picker opens at the stored count 1.
        rows(cart).getChildAt(1).findViewById(R.id.cart_amount_cardview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.my_number_picker_dg);
        assertEquals(1, picker.getValue());
        picker.setValue(3);
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        // Confirming 3 changes only the second stored line, leaving the first at 2. The total
        // becomes 27,800,000 + 320,000 × 3 = 28,760,000.
        assertEquals(Arrays.asList(2, 3), Arrays.asList(stored().getJSONObject(0).get("count"), stored().getJSONObject(1).get("count")));
        assertEquals("3", text(rows(cart).getChildAt(1), R.id.cart_amount));
        assertEquals("مبلغ کل: 28,760,000 تومان", text(cart, R.id.amount_all_tv));

        rows(cart).getChildAt(1).findViewById(R.id.cart_amount_cardview).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.my_number_picker_dg)).setValue(9);
        // Cancelling after moving the picker to 9 changes neither storage nor the row.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, stored().getJSONObject(1).getInt("count"));
        assertEquals("3", text(rows(cart).getChildAt(1), R.id.cart_amount));
    }

    @Test
    public void deleteLinesToTheEmptyCart() throws Exception {
        loadSettings();
        ActivityCart cart = openCart();
        rows(cart).getChildAt(1).findViewById(R.id.iv_delete_cart).performClick();
        // Deleting row 1 leaves only product 201, so the total drops to 13,900,000 × 2 =
        // 27,800,000.
        assertEquals(1, rows(cart).getChildCount());
        assertEquals("201", stored().getJSONObject(0).getString("item_id"));
        assertEquals("مبلغ کل: 27,800,000 تومان", text(cart, R.id.amount_all_tv));

        rows(cart).getChildAt(0).findViewById(R.id.iv_delete_cart).performClick();
        assertEquals(0, stored().length());
        // With the last line gone, the empty view shows and the reload-last-cart bar stays hidden.
        assertVisible(true, cart.findViewById(R.id.no_item_in_cart));
        assertVisible(false, cart.findViewById(R.id.reloadLastCart_ll));
        // the list drops its last line, and the empty cart lies over it, its total and the pay button
        assertEquals(0, rows(cart).getAdapter().getItemCount());
        // Settling before the rects are read lets the empty view's new layout take effect. Its
        // visible area must then contain the pay button's.
        settle();
        Rect empty = new Rect();
        Rect under = new Rect();
        cart.findViewById(R.id.no_item_in_cart).getGlobalVisibleRect(empty);
        cart.findViewById(R.id.buyCart).getGlobalVisibleRect(under);
        assertTrue(empty.contains(under));
    }

    @Test
    public void lineOpensItsProduct() throws Exception {
        loadSettings();
        rows(openCart()).getChildAt(1).findViewById(R.id.cart_show_product).performClick();
        SingleActivity page = follow(SingleActivity.class);
        idleUntil(() -> page.findViewById(R.id.blog_title_tv) != null && text(page, R.id.blog_title_tv).length() > 0);
        assertEquals("تی شرت نخی ساده", text(page, R.id.blog_title_tv));
        // The line opens a SingleActivity holding a fragment tagged "PRODUCT_SINGLE", titled with
        // the T-shirt's name.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("PRODUCT_SINGLE"));
    }
}
