/*
 * Checks AppPreferences' cart store directly on the Robolectric application. Lines are matched by
 * item id plus variation, counts are added or set, a count of zero removes a line, and the cart
 * can be archived and restored. A non-array stored value is rejected. The file also pins
 * PriceFormatter's thousands grouping and Codec's digit conversion.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.Codec;
import com.sytelor.app.soorin.utils.PriceFormatter;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the cart and prices rest on: AppPreferences' cart, PriceFormatter, Codec. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * Taken once per test instance from the Robolectric application. The tests expect the cart to
     * be empty when they start.
     */
    private final AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    /** Each stored line as "id variation count". */
    private List<String> lines() throws JSONException {
        JSONArray cart = prefs.getCartJson();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cart.length(); i++)
            out.add(cart.getJSONObject(i).getString("item_id") + " " + cart.getJSONObject(i).optString("variation", "-") + " " + cart.getJSONObject(i).getInt("count"));
        return out;
    }

    @Test
    public void addMatchesLinesByIdAndVariation() throws Exception {
        prefs.addToCart("202", "iPhone", "img", "", "", 1, null, null);
        prefs.addToCart("206", "T-shirt", "img", "350000", "320000", 1, "size:L", "2061");
        // Empty prices are stored as "0", and a null variation id leaves variation_id out of the
        // line.
        assertEquals("0", prefs.getCartJson().getJSONObject(0).getString("regular_price"));
        assertFalse(prefs.getCartJson().getJSONObject(0).has("variation_id"));

        assertTrue(prefs.isInCart("202", null));
        assertFalse(prefs.isInCart("206", null));
        // Variation matching ignores case, so "SIZE:l" finds "size:L". A null variation does not
        // match a line that has one.
        assertTrue(prefs.isInCart("206", "SIZE:l"));
        // another product's variation of the same name is another line
        assertFalse(prefs.isInCart("207", "size:L"));

        // With a null variation, this 206 call matches no line. So 206 size:L goes from 1 to 1 + 2
        // = 3, and 202 goes from 1 to 1 + 1 = 2.
        prefs.addCartItemCount("206", 2, null);
        prefs.addCartItemCount("206", 2, "size:L");
        prefs.addCartItemCount("202", 1, null);
        assertEquals(List.of("202 - 2", "206 size:L 3"), lines());
    }

    @Test
    public void setCountAndDeleteTouchOnlyTheirLine() throws Exception {
        prefs.addToCart("201", "A54", "img", "15000000", "13900000", 1, null, null);
        prefs.addToCart("206", "T-shirt", "img", "350000", "320000", 1, "size:L", "2061");
        prefs.addToCart("206", "T-shirt", "img", "350000", "350000", 1, "size:XL", "2062");
        prefs.updateCartItem("206", 4, "size:XL");
        prefs.updateCartItem("201", 5, null);
        assertEquals(List.of("201 - 5", "206 size:L 1", "206 size:XL 4"), lines());
        // A count of 0 removes the line, and only the line matching both id and variation is
        // affected.
        prefs.updateCartItem("206", 0, "size:L");
        assertEquals(List.of("201 - 5", "206 size:XL 4"), lines());
        prefs.updateCartItem("201", 0, null);
        assertEquals(List.of("206 size:XL 4"), lines());
    }

    @Test
    public void archiveEmptiesTheCartAndRestoreBringsItBack() throws Exception {
        assertEquals("[]", prefs.getOldCart());
        prefs.addToCart("201", "A54", "img", "15000000", "13900000", 2, null, null);
        // archiveCart leaves the live cart empty, and restoreCart puts the archived lines back
        // with their counts.
        prefs.archiveCart();
        assertEquals(0, prefs.getCartJson().length());
        prefs.restoreCart();
        assertEquals(List.of("201 - 2"), lines());

        // commit writes synchronously, so the next read sees the JSON object. Storing an object
        // where an array is expected makes getCartJson throw JSONException rather than return an
        // empty cart.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putString("cartJson", "{}").commit();
        try {
            prefs.getCartJson();
            fail();
        } catch (JSONException expected) {
        }
    }

    @Test
    public void priceFormatterGroupsThousands() {
        assertEquals("1,250,000", PriceFormatter.format("1250000"));
        assertEquals("1,250,000", PriceFormatter.format("1,250,000"));
        // Grouping applies to the integer part, and "1500.50" loses its trailing zero. Existing
        // commas are accepted, empty stays empty, and non-numeric text passes through unchanged.
        assertEquals("1,500.5", PriceFormatter.format("1500.50"));
        assertEquals("950", PriceFormatter.format("950"));
        assertEquals("", PriceFormatter.format(""));
        assertEquals("رایگان", PriceFormatter.format("رایگان"));
    }

    @Test
    public void codecTurnsPersianAndArabicDigitsToAscii() {
        assertEquals("0912abc39", Codec.encode("۰۹۱۲abc٣٩"));
        // encode converts both Persian and Arabic-Indic digits and keeps letters. normalize also
        // drops the comma and the non-digit text, so "۱,۲۰۰ تومان" becomes "1200".
        assertEquals("1200", Codec.normalize("۱,۲۰۰ تومان"));
        assertEquals("", Codec.normalize(""));
    }
}
