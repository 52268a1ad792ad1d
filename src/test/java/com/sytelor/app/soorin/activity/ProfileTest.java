/*
 * Robolectric tests that drive the profile screen against the test shop. The `profile` helper logs
 * a user in, opens the profile from the drawer and waits for the asynchronous load. The tests then
 * edit and save the profile, and open downloads, orders and the two address forms from it. Saved
 * values are checked by launching a fresh activity, so each check covers the server round trip and
 * not just the fields left on screen.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 and 8 of issue 9: the profile, and from it downloads, orders and the addresses. */
public class ProfileTest extends StandInTest {

    /** Settings loaded and the user logged in as the login listeners store it; the profile opened from the drawer. */
    private ProfileActivity profile(String uid) {
        loadSettings();
        AppPreferences.getInstance(app).login(uid);
        MainActivity home = launch(MainActivity.class);
        LoginTest.drawerRow(home, home.getString(R.string.profile)).performClick();
        ProfileActivity profile = follow(ProfileActivity.class);
        // The profile fills its fields asynchronously, so this wait must come before any read;
        // reading earlier would see empty fields.
        idleUntil(() -> text(profile, R.id.display_name_et).length() > 0);
        return profile;
    }

    /**
     * Only replaces the field text; nothing is submitted until a test clicks the submit card.
     */
    private static void type(ProfileActivity p, int id, String text) {
        ((EditText) p.findViewById(id)).setText(text);
    }

    @Test
    public void loadsAndSavesTheProfile() {
        ProfileActivity profile = profile("1");
        assertEquals("sara@example.com", text(profile, R.id.email_et));
        assertEquals("سارا", text(profile, R.id.name_et));
        assertEquals("محمدی", text(profile, R.id.family_et));
        assertEquals("سارا محمدی", text(profile, R.id.display_name_et));

        // An address with no dot after the at sign must fail the client-side check.
        type(profile, R.id.email_et, "sara@example");
        profile.findViewById(R.id.submit_card).performClick();
        assertEquals(profile.getString(R.string.please_enter_email_correct), toast());
        // The loading panel stays hidden, which shows that validation stops the save before any
        // request is sent.
        assertVisible(false, profile.findViewById(R.id.loading_ll));

        type(profile, R.id.email_et, "sara.m@example.com");
        type(profile, R.id.name_et, "سارا جان");
        profile.findViewById(R.id.submit_card).performClick();
        // `toast()` returns the latest toast, so this wait ends once the success message replaces
        // the validation one.
        idleUntil(() -> profile.getString(R.string.your_data_saved_successfully).equals(toast()));
        assertEquals("sara.m@example.com", prefs().getString("userEmail", ""));
        // A new activity reloads from the server, so the edited name proves the save reached it.
        ProfileActivity reloaded = launch(ProfileActivity.class);
        idleUntil(() -> text(reloaded, R.id.name_et).equals("سارا جان"));
        assertEquals("sara.m@example.com", text(reloaded, R.id.email_et));

        type(reloaded, R.id.email_et, "");
        reloaded.findViewById(R.id.submit_card).performClick();
        // Zero is `View.VISIBLE`. An empty email is accepted, and the save is complete once the
        // stored value is empty and the loading panel is hidden again.
        idleUntil(() -> "".equals(prefs().getString("userEmail", null)) && reloaded.findViewById(R.id.loading_ll).getVisibility() != 0);
    }

    @Test
    public void opensDownloadsOrdersAndEditsTheBillingAddress() {
        ProfileActivity profile = profile("1");
        profile.findViewById(R.id.card_downloads).performClick();
        // Each card starts its own activity without finishing the profile, so the same profile
        // instance is reused for the next click.
        awaitStarted(ActivityDownloads.class);
        profile.findViewById(R.id.card_last_orders).performClick();
        awaitStarted(ActivityLastOrders.class);

        profile.findViewById(R.id.card_addresses).performClick();
        // The addresses card opens a dialog rather than an activity, and the newest shown dialog
        // is the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.card_billing_address).performClick();
        // Choosing a card closes the chooser before the address form opens.
        assertFalse(dialog.isShowing());
        ActivityAddresses billing = follow(ActivityAddresses.class);
        assertEquals("billing", billing.getIntent().getStringExtra("type"));
        idleUntil(() -> text(billing, R.id.city_et).equals("تهران"));
        // The copy-from-billing button is hidden when the form itself is for billing.
        assertVisible(false, billing.findViewById(R.id.request_billing));
        assertEquals("09121234567", text(billing, R.id.billing_phone_et));
        assertEquals("sara@example.com", text(billing, R.id.billing_email_et));
        ((EditText) billing.findViewById(R.id.city_et)).setText("شیراز");
        billing.findViewById(R.id.submit_card).performClick();
        // A successful save finishes the form, and the success toast is read only after that.
        idleUntil(billing::isFinishing);
        assertEquals(billing.getString(R.string.successfully_saved), toast());

        // A fresh intent with the same `type` extra reloads the billing form, so the new city must
        // come from storage. The untouched street line must survive the save.
        Intent again = new Intent(app, ActivityAddresses.class).putExtra("type", "billing");
        ActivityAddresses reopened = launch(ActivityAddresses.class, again);
        idleUntil(() -> text(reopened, R.id.city_et).equals("شیراز"));
        assertEquals("تهران، خیابان آزادی، کوچه ۵", text(reopened, R.id.address_et));
    }

    @Test
    public void copiesTheBillingAddressIntoTheShippingForm() {
        ProfileActivity profile = profile("1");
        profile.findViewById(R.id.card_addresses).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_shipping_address).performClick();
        ActivityAddresses shipping = follow(ActivityAddresses.class);
        idleUntil(() -> text(shipping, R.id.city_et).equals("کرج"));
        assertEquals(shipping.getString(R.string.shipping_address), text(shipping, R.id.address_type_tv));
        // The extra billing fields (phone and email) are hidden on the shipping form.
        assertVisible(false, shipping.findViewById(R.id.billing_extras_LL));

        // This button copies the billing address into the shipping form and saves it straight
        // away, which finishes the activity.
        shipping.findViewById(R.id.request_billing).performClick();
        idleUntil(shipping::isFinishing);
        assertEquals("تهران، خیابان آزادی، کوچه ۵", text(shipping, R.id.address_et));
        assertEquals(shipping.getString(R.string.successfully_saved), toast());

        // Relaunching with the shipping intent shows that the copied city and second line were
        // stored. The billing phone was not copied, so it stays empty.
        ActivityAddresses reopened = launch(ActivityAddresses.class, shipping.getIntent());
        idleUntil(() -> text(reopened, R.id.city_et).equals("تهران"));
        assertEquals("واحد ۳", text(reopened, R.id.address2_et));
        assertTrue(text(reopened, R.id.billing_phone_et).isEmpty());
    }
}
