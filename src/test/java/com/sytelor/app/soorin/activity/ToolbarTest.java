/*
 * Robolectric tests for the home toolbar in both header styles, and for its search dialog.
 * `buttonsWork` checks every toolbar button and is shared by the two style tests, which differ in
 * the stored `header_type` and in whether a subtitle view exists. The search test checks that an
 * empty term is refused, and that the chosen radio button sets the `isWoo` extra for
 * `ListingActivity`.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8, jobs 7 and 8: the toolbar in both styles, and the search dialog. */
public class ToolbarTest extends StandInTest {

    /**
     * Set in each test and kept so the style tests can check the subtitle after `buttonsWork`.
     */
    private MainActivity home;

    private String started() {
        // Takes the next started intent off Robolectric's queue, so each call sees a new start.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Drawer, search, cart (with its dot, and login first for a guest) and back buttons. */
    private void buttonsWork() throws Exception {
        home = launch(MainActivity.class);
        assertEquals("فروشگاه نمونه", text(home, R.id.title_tv));
        // The title takes the stored primary colour with full alpha.
        assertEquals(0xff003fab, ((TextView) home.findViewById(R.id.title_tv)).getCurrentTextColor());
        // A one-element array lets the anonymous listener record the latest drawer state.
        int[] drawer = {DrawerLayout.STATE_IDLE};
        home.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int state) {
                drawer[0] = state;
            }
        });
        home.findViewById(R.id.drawer_iv).performClick();
        // Settling means the drawer began to move when the icon was clicked.
        assertEquals(DrawerLayout.STATE_SETTLING, drawer[0]);
        home.findViewById(R.id.search_header_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.term_text_et) != null);

        // With an empty cart the dot is invisible, not gone.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.dot_shopping_cart).getVisibility());
        home.findViewById(R.id.cart_iv).performClick();
        assertEquals(home.getString(R.string.you_should_login_first), toast());
        // A guest is told to log in and sent to the login screen instead of the cart.
        assertEquals(LoginActivity.class.getName(), started());

        AppPreferences.getInstance(app).addToCart("201", "گوشی", "", "15000000", "13900000", 1, null, null);
        AppPreferences.getInstance(app).login("1");
        // A new launch makes the toolbar read the cart and login state just stored.
        home = launch(MainActivity.class);
        assertVisible(true, home.findViewById(R.id.dot_shopping_cart));
        home.findViewById(R.id.cart_iv).performClick();
        assertEquals(ActivityCart.class.getName(), started());
        home.findViewById(R.id.back_iv).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstStyleButtons() throws Exception {
        loadSettings();
        buttonsWork();
        // The first style's layout has no subtitle view at all.
        assertEquals(null, home.findViewById(R.id.subtitle_tv));
    }

    @Test
    public void secondStyleButtons() throws Exception {
        shop.settings().put("header_type", "second_type");
        loadSettings();
        buttonsWork();
        // The second style shows the stored motto as a subtitle.
        assertEquals("خرید آسان و مطمئن", text(home, R.id.subtitle_tv));
    }

    @Test
    public void searchDialogOpensTheListing() {
        loadSettings();
        home = launch(MainActivity.class);
        home.findViewById(R.id.search_header_iv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertVisible(true, dialog.findViewById(R.id.ll_radios));
        dialog.findViewById(R.id.yes_card).performClick();
        assertEquals(home.getString(R.string.please_enter_text), toast());
        // An empty term keeps the dialog open after the toast.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.term_text_et)).setText("گوشی");
        dialog.findViewById(R.id.shop_rb).performClick();
        dialog.findViewById(R.id.yes_card).performClick();
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ListingActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("گوشی", shop.getStringExtra("search_text"));
        // The shop choice sends `isWoo` as true, and submitting closes the dialog.
        assertTrue(shop.getBooleanExtra("isWoo", false));
        assertFalse(dialog.isShowing());

        home.findViewById(R.id.search_header_iv).performClick();
        dialog = ShadowDialog.getLatestDialog();
        EditText term = dialog.findViewById(R.id.term_text_et);
        term.setText("لپ تاپ");
        dialog.findViewById(R.id.shop_rb).performClick();
        dialog.findViewById(R.id.blog_rb).performClick();
        // The radio buttons exclude each other, so choosing blog clears shop.
        assertFalse(((RadioButton) dialog.findViewById(R.id.shop_rb)).isChecked());
        // The keyboard search action submits in the same way as the confirm card.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent blog = shadowOf(app).getNextStartedActivity();
        assertEquals("لپ تاپ", blog.getStringExtra("search_text"));
        assertFalse(blog.getBooleanExtra("isWoo", true));
    }
}
