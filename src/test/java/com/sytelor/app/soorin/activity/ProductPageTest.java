/*
 * Checks the product page, opened the way a list row opens it: the add-to-cart rules for guests
 * and logged-in users, the attributes fragment and how back closes it, reviews, the vendor's
 * archive, text size and full-screen video. openProduct builds SingleActivity with the product
 * extras and waits until the title shows text, which marks the product as loaded. The cart is read
 * back from the cartJson preference as a JSON array, and it persists between steps within a test.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.ShopServer;

/** The product page (jobs 46, 48-51): add to cart, attributes, reviews, vendor, text size, video. */
public class ProductPageTest extends StandInTest {

    /** Opens a product as a list row does (ProductMainClickListener) and waits for its page. */
    static SingleActivity openProduct(String id) {
        // The same three extras a product row sends: the post id, the post type "product" and woo
        // set to true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleActivity.class);
        intent.putExtra("postId", id);
        intent.putExtra("post_type", "product");
        intent.putExtra("woo", true);
        // setup takes the activity through create, start and resume, so it starts loading right
        // away.
        SingleActivity page = Robolectric.buildActivity(SingleActivity.class, intent).setup().get();
        idleUntil(() -> page.findViewById(R.id.blog_title_tv) != null && text(page, R.id.blog_title_tv).length() > 0);
        return page;
    }

    private JSONArray cart() throws Exception {
        // An empty or missing cart reads as "[]", so its length is 0.
        return new JSONArray(prefs().getString("cartJson", "[]"));
    }

    @Test
    public void guestWithoutGuestCheckoutIsSentToLogin() throws Exception {
        loadSettings();
        SingleActivity page = openProduct("201");
        page.findViewById(R.id.add_to_cart_card).performClick();
        // A guest is sent to login with a toast when guest checkout is off, and nothing is added
        // to the cart.
        assertEquals(app.getString(R.string.you_should_login_first), toast());
        awaitStarted(LoginActivity.class);
        assertEquals(0, cart().length());
    }

    @Test
    public void simpleProductGoesIntoCartAtItsPriceAndAgainRaisesCount() throws Exception {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        SingleActivity page = openProduct("201");
        View buy = page.findViewById(R.id.buy_ll);
        // On sale, the page shows the sale price and the regular price struck through.
        assertEquals("13,900,000 تومان", text(buy, R.id.sale_price_tv));
        TextView regular = buy.findViewById(R.id.regular_price_tv);
        assertEquals("15,000,000 تومان", regular.getText().toString());
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        page.findViewById(R.id.add_to_cart_card).performClick();
        awaitStarted(ActivityCart.class);
        JSONObject line = cart().getJSONObject(0);
        // A cart line keeps both prices as plain digit strings and the count as an int.
        assertEquals(Arrays.asList("201", "گوشی سامسونگ Galaxy A54", "15000000", "13900000", 1),
                Arrays.asList(line.get("item_id"), line.get("title"), line.get("regular_price"), line.get("sale_price"), line.get("count")));
        assertTrue(line.getString("imglink").endsWith("/img/p201.png"));
        page.findViewById(R.id.add_to_cart_card).performClick();
        awaitStarted(ActivityCart.class);
        assertEquals(1, cart().length());
        // Adding the same product again raises the count of its line instead of adding a second
        // line.
        assertEquals(2, cart().getJSONObject(0).getInt("count"));

        // a guest may buy when the store allows guest checkout; no sale: the regular price
        AppPreferences.getInstance(app).logout();
        // Logged out but with guest checkout on, adding succeeds.
        AppPreferences.getInstance(app).setGuestCheckout("yes");
        page = openProduct("202");
        page.findViewById(R.id.add_to_cart_card).performClick();
        awaitStarted(ActivityCart.class);
        // Product 202 has no sale, so its sale_price is its regular price. It is the second line
        // because the first line is still there.
        assertEquals("42000000", cart().getJSONObject(1).getString("sale_price"));
    }

    @Test
    public void attributesTableOpensAndBackOrCloseRemovesIt() {
        loadSettings();
        SingleActivity page = openProduct("206");
        page.findViewById(R.id.attributes_card).performClick();
        settle();
        // The attributes table is a fragment tagged ATTR_FRAGMENT.
        Fragment attrs = page.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT");
        assertEquals("تی شرت نخی ساده", text(attrs.getView(), R.id.product_title_tv));
        RecyclerView rows = attrs.getView().findViewById(R.id.recycler_attributes);
        assertEquals(3, rows.getChildCount());
        // Each row shows the attribute name and its values; several values are joined with " - ".
        assertEquals(Arrays.asList("رنگ", "قرمز - آبی"), texts(rows.getChildAt(0)));
        assertEquals(Arrays.asList("جنس", "نخ پنبه"), texts(rows.getChildAt(2)));

        // Back first removes the fragment and does not finish the page.
        page.onBackPressed();
        settle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT"));
        assertFalse(page.isFinishing());

        page.findViewById(R.id.attributes_card).performClick();
        settle();
        // The close button also removes the fragment; only after that does back finish the page.
        page.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT").getView().findViewById(R.id.close_fragment).performClick();
        settle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("ATTR_FRAGMENT"));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void reviewsShowTheProductsRating() {
        loadSettings();
        openProduct("201").findViewById(R.id.comment_card).performClick();
        CommentsActivity comments = follow(CommentsActivity.class);
        // The reviews screen receives the product's rating_required flag, lists two reviews and
        // shows the overall rating, compared within 0.01.
        assertEquals("yes", comments.getIntent().getStringExtra("rating_required"));
        RecyclerView list = comments.findViewById(R.id.latest_comments_recycler);
        idleUntil(() -> list.getChildCount() == 2);
        assertVisible(true, comments.findViewById(R.id.rating_ll));
        assertEquals(4.5f, ((RatingBar) comments.findViewById(R.id.rating_overall)).getRating(), 0.01);
        assertTrue(texts(list.getChildAt(0)).contains("باتری اش کمی زود تمام می شود."));
    }

    @Test
    public void vendorsProductsOpenInTheArchive() throws Exception {
        // the charger (212) is the only product of a second vendor
        Field data = ShopServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JSONObject) data.get(shop)).getJSONArray("products").getJSONObject(11).put("author_id", "1");
        loadSettings();
        openProduct("212").findViewById(R.id.author_card).performClick();
        ArchiveActivity archive = follow(ArchiveActivity.class);
        // The vendor card opens the archive for that author id, and the archive lists just the one
        // product.
        assertEquals("1", archive.getIntent().getStringExtra("author_id"));
        RecyclerView list = archive.findViewById(R.id.recyclerArchive);
        idleUntil(() -> list.getChildCount() > 0);
        settle();
        assertEquals(1, list.getChildCount());
        assertEquals("شارژر سریع ۲۵ وات", texts(list.getChildAt(0)).get(0));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void textSizeAndFullScreenVideo() {
        loadSettings();
        SingleActivity page = openProduct("201");
        float before = ((TextView) page.findViewById(R.id.blog_title_tv)).getTextSize();
        SimpleExoPlayer first = page.exoPlayers.get(0);
        page.findViewById(R.id.card_text_settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.seek_bar);
        // The seek bar's listener is called directly with progress 7, and the size is saved to
        // preferences at once, before the dialog is confirmed.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 7, true);
        assertEquals(7, prefs().getInt("current_font_size", 0));
        dialog.findViewById(R.id.yes).performClick();
        // Confirming closes the dialog. The page then redraws until the title is larger, ending at
        // exactly General.dpToPx(app, 15).
        assertFalse(dialog.isShowing());
        idleUntil(() -> ((TextView) page.findViewById(R.id.blog_title_tv)).getTextSize() > before);
        assertEquals(General.dpToPx(app, 15), ((TextView) page.findViewById(R.id.blog_title_tv)).getTextSize(), 0.01);
        // The first ExoPlayer's playback thread must end, so the player built before the redraw
        // has been released.
        idleUntil(() -> !first.getPlaybackLooper().getThread().isAlive());

        // a gallery video (201) and an extra video (206) each go full screen, paused at their place
        page.findViewById(R.id.switch_fullscreen).performClick();
        // The full-screen intent carries the video's url and isPlaying false, so playback starts
        // paused at its place.
        Intent full = awaitStarted(FullScreenVideoExoplayer.class);
        assertTrue(full.getStringExtra("url").endsWith("/media/a54.mp4"));
        assertFalse(full.getBooleanExtra("isPlaying", true));
        // Product 206's extra video goes full screen the same way with its own url.
        openProduct("206").findViewById(R.id.switch_fullscreen).performClick();
        assertTrue(awaitStarted(FullScreenVideoExoplayer.class).getStringExtra("url").endsWith("/media/tshirt.mp4"));
    }
}
