/*
 * Robolectric tests for a variable product's variation list and its cart lines. The tests open the
 * product page, press buy and follow to `ActivityVariation`, then read the cart back as JSON from
 * preferences. Two tests use reflection to change the shop's private `data` before settings load:
 * one gives a size value a percent sign, and one removes a product's variations.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** A variable product (job 47): its variations, the chosen one in the cart, none to choose. */
public class VariationTest extends StandInTest {

    /**
     * Parses the stored cart, treating a missing cart as an empty array.
     */
    private JSONArray cart() throws Exception {
        return new JSONArray(prefs().getString("cartJson", "[]"));
    }

    @Test
    public void chosenVariationGoesIntoCartAndAgainRaisesCount() throws Exception {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        ProductPageTest.openProduct("206").findViewById(R.id.add_to_cart_card).performClick();
        ActivityVariation variations = follow(ActivityVariation.class);
        RecyclerView rows = variations.findViewById(R.id.recyclerView);
        // 2064 is out of stock and not offered
        assertEquals(3, rows.getChildCount());
        // A row with a sale shows the attribute label, the regular price, the sale price and the
        // buy button. The next row has no sale, so it shows one price.
        assertEquals(Arrays.asList("color:قرمز - size:L", "350,000 تومان", "320,000 تومان", "خرید"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("color:قرمز - size:XL", "350,000 تومان", "خرید"), texts(rows.getChildAt(1)));

        rows.getChildAt(0).findViewById(R.id.card_buy).performClick();
        awaitStarted(ActivityCart.class);
        JSONObject line = cart().getJSONObject(0);
        // The cart line keeps the product id and title together with the chosen variation's label
        // and id, starting with a count of 1.
        assertEquals(Arrays.asList("206", "تی شرت نخی ساده", "350000", "320000", "color:قرمز - size:L", "2061", 1),
                Arrays.asList(line.get("item_id"), line.get("title"), line.get("regular_price"), line.get("sale_price"),
                        line.get("variation"), line.get("variation_id"), line.get("count")));
        // Buying the same variation again raises the count of the existing line rather than adding
        // a new one.
        rows.getChildAt(0).findViewById(R.id.card_buy).performClick();
        awaitStarted(ActivityCart.class);
        assertEquals(2, cart().getJSONObject(0).getInt("count"));
        // A different variation adds a second line. With no sale, the sale price is stored equal
        // to the regular price.
        rows.getChildAt(1).findViewById(R.id.card_buy).performClick();
        awaitStarted(ActivityCart.class);
        assertEquals(Arrays.asList(2, 1), Arrays.asList(cart().getJSONObject(0).get("count"), cart().getJSONObject(1).get("count")));
        assertEquals("350000", cart().getJSONObject(1).getString("sale_price"));
    }

    @Test
    public void aValueWithAPlainPercentSignShowsAsItIs() throws Exception {
        // Reflection edits the shop's private product data before `loadSettings`, so the change is
        // in place before the page loads the product.
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        // The sixth product's first variation, second attribute: the size used in the first row.
        JSONObject size = ((JSONObject) data.get(shop)).getJSONArray("products").getJSONObject(5)
                .getJSONArray("variations").getJSONObject(0).getJSONArray("attr").getJSONObject(1);
        size.put("value", "L 100%");
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        ProductPageTest.openProduct("206").findViewById(R.id.add_to_cart_card).performClick();
        RecyclerView rows = follow(ActivityVariation.class).findViewById(R.id.recyclerView);
        // The percent sign appears in the label unchanged.
        assertEquals("color:قرمز - size:L 100%", texts(rows.getChildAt(0)).get(0));
    }

    @Test
    public void variableProductWithoutVariationsHidesItsBuyControls() throws Exception {
        // the store lists 207 as variable and in stock, but has no variations of it
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JSONObject shirt = ((JSONObject) data.get(shop)).getJSONArray("products").getJSONObject(6);
        shirt.remove("variations");
        // The product is set as in stock with a regular price and no sale price, so only the
        // missing variations can hide its buy controls.
        shirt.put("regular_price", "690000").put("sale_price", "").put("in_stock", "true");
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        SingleActivity page = ProductPageTest.openProduct("207");
        View buy = page.findViewById(R.id.buy_ll);
        View card = buy.findViewById(R.id.add_to_cart_card);
        card.performClick();
        // Lets any work started by the click finish before the state is checked.
        settle();
        assertEquals(View.INVISIBLE, card.getVisibility());
        assertFalse(card.isEnabled());
        assertEquals(View.GONE, buy.getVisibility());
        assertEquals("", text(buy, R.id.sale_price_tv));
        // Pressing buy starts nothing and adds nothing to the cart.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, cart().length());
    }
}
