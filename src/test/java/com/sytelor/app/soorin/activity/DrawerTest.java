/*
 * Checks the navigation drawer of MainActivity and other BaseDrawerActivity screens: which entries
 * show for a guest and for a logged-in user, and what each entry starts. The helpers read row
 * labels from the drawer's laid-out children, click a row by its label and pop the next started
 * intent from Robolectric. The screen field holds whichever activity is under test. Entries that
 * open a dialog start nothing, so click returns null for them.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 8, job 6: the drawer's entries, each under its condition, open what they name. */
@Config(qualifiers = "w400dp-h2000dp")
public class DrawerTest extends StandInTest {

    private BaseDrawerActivity screen;

    /**
     * Reads only attached children, so it relies on the tall qualifier to lay out every entry.
     */
    private List<String> labels() {
        RecyclerView drawer = screen.findViewById(R.id.drawerRecycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < drawer.getChildCount(); i++) out.add(text(drawer.getChildAt(i), R.id.row_tv));
        return out;
    }

    /** Clicks the drawer entry with this label and returns the intent the app started, or null. */
    private Intent click(String label) {
        RecyclerView drawer = screen.findViewById(R.id.drawerRecycler);
        // A label that is not shown gives index -1, getChildAt returns null, and the click fails
        // with a NullPointerException.
        drawer.getChildAt(labels().indexOf(label)).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The drawable resource the drawer's avatar shows (none for an image from the server), 0 while loading. */
    private static int avatar(BaseDrawerActivity a) {
        Drawable shown = ((ImageView) a.findViewById(R.id.side_image_iv)).getDrawable();
        // profile_ic marks the guest default, so the logged-in test waits for a value that is
        // neither 0 nor that icon.
        return shown == null ? 0 : shadowOf(shown).getCreatedFromResId();
    }

    private String opened(String label) {
        // Fails with a NullPointerException if the entry started nothing.
        return click(label).getComponent().getClassName();
    }

    @Test
    public void guestEntriesOpenWhatTheyName() {
        // Makes https links resolve to org.browser, so the website and social entries have a
        // target.
        HomeTest.install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), "org.browser");
        loadSettings();
        screen = launch(MainActivity.class);
        assertEquals(screen.getString(R.string.guest_user), text(screen, R.id.username_drawer_tv));
        assertEquals("به فروشگاه نمونه خوش آمدید", text(screen, R.id.welcome));
        assertEquals(R.drawable.profile_ic, avatar(screen));
        assertEquals(Arrays.asList("جستجو", "ورود", "فروشگاه", "دسته‌بندی‌های فروشگاه", "وبلاگ", "دسته‌بندی‌های وبلاگ",
                "درباره ما", "قوانین و مقررات", "پشتیبانی", "پیشنهاد ویژه", "وبسایت فروشگاه"), labels());

        // Search shows a dialog with a term field instead of starting an activity.
        assertEquals(null, click("جستجو"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.term_text_et));
        assertEquals(LoginActivity.class.getName(), opened("ورود"));
        Intent shop = click("فروشگاه");
        assertEquals(ListingActivity.class.getName(), shop.getComponent().getClassName());
        // The shop listing carries no isWoo extra, while the blog listing sets it to false. The
        // defaults used in these checks are chosen so a missing or true extra fails.
        assertFalse(shop.hasExtra("isWoo"));
        Intent shopCategories = click("دسته‌بندی‌های فروشگاه");
        assertEquals(ActivitySelectCategories.class.getName(), shopCategories.getComponent().getClassName());
        assertTrue(shopCategories.getBooleanExtra("isWoo", false));
        Intent blog = click("وبلاگ");
        assertEquals(ListingActivity.class.getName(), blog.getComponent().getClassName());
        assertFalse(blog.getBooleanExtra("isWoo", true));
        Intent blogCategories = click("دسته‌بندی‌های وبلاگ");
        assertEquals(ActivitySelectCategories.class.getName(), blogCategories.getComponent().getClassName());
        assertFalse(blogCategories.getBooleanExtra("isWoo", true));
        Intent about = click("درباره ما");
        assertEquals(ActivitySimplePage.class.getName(), about.getComponent().getClassName());
        assertEquals("درباره ما", about.getStringExtra("title"));
        // Static pages open ActivitySimplePage with a title and a pageId: 1 for about, 2 for the
        // rules.
        assertEquals("1", about.getStringExtra("pageId"));
        assertEquals("2", click("قوانین و مقررات").getStringExtra("pageId"));

        // Support opens a dialog with the contact text, and its yes button closes it.
        assertEquals(null, click("پشتیبانی"));
        Dialog support = ShadowDialog.getLatestDialog();
        assertEquals("پشتیبانی: هر روز از ساعت ۹ تا ۱۸ با شماره ۰۲۱۱۲۳۴۵۶۷۸", ((TextView) support.findViewById(R.id.desc_tv)).getText().toString());
        support.findViewById(R.id.yes).performClick();
        assertFalse(support.isShowing());

        Intent offer = click("پیشنهاد ویژه");
        // The offer is an in-app sr_archive link pinned to this package, which the package manager
        // resolves to ArchiveActivity.
        assertEquals("sr_archive://app/product/product_cat/shop/digital", offer.getDataString());
        assertEquals(app.getPackageName(), offer.getPackage());
        assertEquals(ArchiveActivity.class.getName(), app.getPackageManager().resolveActivity(offer, 0).activityInfo.name);
        Intent site = click("وبسایت فروشگاه");
        assertEquals("https://example.com/", site.getDataString());
        assertEquals("org.browser", site.getComponent().getPackageName());

        RecyclerView social = screen.findViewById(R.id.social_networks_recycler);
        // Five social icons; the first opens an Instagram profile in the browser.
        assertEquals(5, social.getAdapter().getItemCount());
        social.getChildAt(0).findViewById(R.id.iv_social).performClick();
        Intent instagram = shadowOf(app).getNextStartedActivity();
        assertEquals("https://instagram.com/sample.shop", instagram.getDataString());
        assertEquals("org.browser", instagram.getComponent().getPackageName());

        // Away from home the drawer leads home.
        screen = launch(ActivitySimplePage.class, about);
        assertEquals("خانه", labels().get(0));
        assertEquals(MainActivity.class.getName(), opened("خانه"));
    }

    @Test
    public void loggedInEntriesAvatarAndLogout() {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        AppPreferences.getInstance(app).setUserNumber("09121234567");
        screen = launch(MainActivity.class);
        // The stored phone number replaces the guest name. The first seven entries swap login for
        // logout and add account, wallet and recent orders.
        assertEquals("09121234567", text(screen, R.id.username_drawer_tv));
        assertEquals(Arrays.asList("جستجو", "خروج", "حساب کاربری", "کیف پول", "فروشگاه", "دسته‌بندی‌های فروشگاه",
                "سفارش‌های اخیر"), labels().subList(0, 7));
        assertEquals(ProfileActivity.class.getName(), opened("حساب کاربری"));
        assertEquals(WalletActivity.class.getName(), opened("کیف پول"));
        assertEquals(ActivityLastOrders.class.getName(), opened("سفارش‌های اخیر"));

        // The avatar from the server loads asynchronously; the wait ends once a drawable other
        // than the guest icon shows.
        idleUntil(() -> avatar(screen) != 0 && avatar(screen) != R.drawable.profile_ic);

        assertEquals(SplashActivity.class.getName(), opened("خروج"));
        // The defaults true and "x" make these checks pass only if logout wrote logged false and
        // an empty uid; the drawer's screen also finishes.
        assertFalse(prefs().getBoolean("logged", true));
        assertEquals("", prefs().getString("uid", "x"));
        assertTrue(screen.isFinishing());
    }
}
