/*
 * Checks MainActivity's home page, built from the "index" array in the shop settings. It covers
 * the section rows, their colours, the error state for an empty or unparseable index, and the
 * intent each tap starts. Tests edit shop.settings() before home() calls loadSettings and
 * launches, then read rows of recycler_main by position. Taps are checked through Robolectric's
 * started-intent queue. In-app links are resolved against this package, and web or mail links
 * against the fake apps that install registers; with no browser installed, web links start
 * nothing.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Issue 8, job 5: the home page draws the stored index and its taps open what they name. */
@Config(qualifiers = "w400dp-h4000dp")
public class HomeTest extends StandInTest {

    /**
     * Set by home(). row reads its children by index, and the tall qualifier keeps all eight
     * attached.
     */
    private RecyclerView rows;

    private MainActivity home() {
        loadSettings();
        MainActivity home = launch(MainActivity.class);
        rows = home.findViewById(R.id.recycler_main);
        return home;
    }

    private View row(int i) {
        return rows.getChildAt(i);
    }

    private static RecyclerView list(View row, int id) {
        return row.findViewById(id);
    }

    /** Scrolls a list to a position and returns that row. */
    private static View item(RecyclerView list, int position) {
        // Scrolling only requests a layout. Measuring the list at its current size and laying it
        // out in place runs that pass now, so the holder for the position exists; an unbound
        // position would give a null holder.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int colour(View v) {
        // Works only for views whose background is a plain ColorDrawable; any other background
        // throws ClassCastException.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** Registers an app on the device that answers this intent. */
    static void install(Intent intent, String pkg) {
        // Both activityInfo and its applicationInfo carry the package, so intents resolved through
        // this entry name pkg as their package and pkg + ".Main" as their class, as the browser
        // checks expect.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = pkg + ".Main";
        info.activityInfo.packageName = pkg;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** Clicks v and returns the intent the app started. */
    private Intent tap(View v) {
        v.performClick();
        // Each call consumes one intent from the queue, so taps are checked one at a time, in
        // order.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    /** The activity of this app an in-app link resolves to. */
    private String opens(Intent link) {
        // In-app links must be pinned to this package and are then resolved through the app's own
        // filters to an activity name.
        assertEquals(app.getPackageName(), link.getPackage());
        return app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
    }

    @Test
    public void drawsEverySectionInTheStoresColours() {
        MainActivity home = home();
        assertEquals("فروشگاه نمونه", text(home, R.id.title_tv));
        // Colours are ARGB ints from the store's settings: page background, header text, category
        // chip, row backgrounds and the plain view in row 5.
        assertEquals(0xfff5f5f5, colour(home.findViewById(R.id.full_LL)));
        // Eight sections, in order: slider, category chips, newest products, two image cards, an
        // offers slider, a coloured view, latest blog posts and contact details.
        assertEquals(8, rows.getChildCount());

        // The slider's first child is a ViewPager holding three slides.
        assertEquals(3, ((ViewPager) ((ViewGroup) row(0).findViewById(R.id.slider)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList("دسته بندی محصولات", "کالای دیجیتال", "پوشاک", "کتاب"), texts(row(1)));
        assertEquals(0xff333333, ((TextView) row(1).findViewById(R.id.header_text_tv)).getCurrentTextColor());
        View chip = list(row(1), R.id.recycler_blog_cat).getChildAt(0);
        assertEquals(0xff003fab, ((CardView) chip.findViewById(R.id.card_cat)).getCardBackgroundColor().getDefaultColor());
        assertEquals(0xffffffff, ((TextView) chip.findViewById(R.id.category_row_tv)).getCurrentTextColor());

        // After the header and the show-all link, the first product card shows its discount, name
        // and sale price.
        assertEquals(Arrays.asList("جدیدترین محصولات", "نمایش همه", "7%", "گوشی سامسونگ Galaxy A54", "13,900,000 تومان"),
                texts(row(2)).subList(0, 5));
        assertEquals(0xffffffff, colour(row(2)));
        assertVisible(true, row(3).findViewById(R.id.image_one_card));
        assertVisible(true, row(3).findViewById(R.id.image_two_card));
        assertEquals(Arrays.asList("پیشنهادهای ویژه", "لپ تاپ با تخفیف"), texts(row(4)).subList(0, 2));
        // item scrolls to position 2 and binds it before its text colour is read.
        assertEquals(0xff333333, ((TextView) item(list(row(4), R.id.recycler_slider), 2).findViewById(R.id.text_view)).getCurrentTextColor());
        assertEquals(0xffdddddd, colour(row(5).findViewById(R.id.view)));
        assertEquals(Arrays.asList("آخرین مطالب وبلاگ", "نمایش همه", "معرفی گوشی های جدید امسال"), texts(row(6)).subList(0, 3));

        View contact = row(7);
        assertEquals("02112345678", text(contact, R.id.phone_tv));
        assertEquals("info@example.com", text(contact, R.id.email_tv));
        assertEquals("تهران، خیابان ولیعصر، پلاک ۱۰", text(contact, R.id.address_tv));
        assertTrue(text(contact, R.id.desc_tv).startsWith("برای سفارش تلفنی"));
        assertEquals(0xff003fab, ((CardView) contact.findViewById(R.id.inside_card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(0xffffffff, ((TextView) contact.findViewById(R.id.phone_tv)).getCurrentTextColor());
    }

    @Test
    public void emptyOrBadIndexShowsRetry() throws Exception {
        // An empty index array makes the home page toast that the admin has not set it up, show
        // error_ll with a retry listener and attach no adapter.
        shop.settings().put("index", new JSONArray());
        MainActivity home = home();
        assertEquals(home.getString(R.string.admin_doesnt_setup), toast());
        assertVisible(true, home.findViewById(R.id.error_ll));
        assertTrue(home.findViewById(R.id.retry).hasOnClickListeners());
        assertEquals(null, rows.getAdapter());

        // commit writes the broken JSON synchronously, so the relaunch reads this unparseable
        // index and shows the same error.
        prefs().edit().putString("index", "{").commit();
        home = launch(MainActivity.class);
        assertVisible(true, home.findViewById(R.id.error_ll));
        assertTrue(home.findViewById(R.id.retry).hasOnClickListeners());
    }

    @Test
    public void tapsOpenWhatTheyName() throws Exception {
        // Row 3's second image link becomes a web URL; the settings are edited before home() loads
        // them.
        shop.settings().getJSONArray("index").getJSONObject(3).getJSONArray("second_image").put(1, "https://example.com/offer");
        install(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), "org.browser");
        // Registers a browser for https and a mail app for mailto, so those taps resolve.
        install(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), "org.mail");
        home();

        ViewGroup pager = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.slider)).getChildAt(0);
        Intent slide = tap(pager.getChildAt(0));
        // A slide opens an sr_post deep link that resolves to SingleActivity.
        assertEquals("sr_post://app/201/product/shop", slide.getDataString());
        assertEquals(SingleActivity.class.getName(), opens(slide));

        Intent chip = tap(list(row(1), R.id.recycler_blog_cat).getChildAt(0));
        assertEquals(ArchiveActivity.class.getName(), chip.getComponent().getClassName());
        assertEquals("digital", chip.getStringExtra("term_slug"));
        assertEquals("product_cat", chip.getStringExtra("taxonomy"));
        assertEquals("product", chip.getStringExtra("post_type"));
        assertTrue(chip.getBooleanExtra("isWoo", false));

        Intent product = tap(list(row(2), R.id.recycler_blog_cat).getChildAt(0));
        assertEquals(SingleActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("201", product.getStringExtra("postId"));
        assertEquals("product", product.getStringExtra("post_type"));
        assertTrue(product.getBooleanExtra("woo", false));
        // Show all opens the product listing with isWoo true.
        Intent all = tap(row(2).findViewById(R.id.show_all_tv));
        assertEquals(ListingActivity.class.getName(), all.getComponent().getClassName());
        assertTrue(all.getBooleanExtra("isWoo", false));

        assertEquals(ListingActivity.class.getName(), opens(tap(row(3).findViewById(R.id.image_one_card))));
        Intent browser = tap(row(3).findViewById(R.id.image_two_card));
        assertEquals("https://example.com/offer", browser.getDataString());
        assertEquals("org.browser", browser.getComponent().getPackageName());

        // Position 2 of the offers slider links to a static page, and launching that page shows
        // its text once it loads.
        Intent page = tap(item(list(row(4), R.id.recycler_slider), 2).findViewById(R.id.image_view));
        assertEquals(ActivitySimplePage.class.getName(), opens(page));
        ActivitySimplePage rules = launch(ActivitySimplePage.class, page);
        idleUntil(() -> text(rules, R.id.textView).length() > 0);
        assertTrue(text(rules, R.id.textView).startsWith("۱. سفارش ها"));

        Intent post = tap(list(row(6), R.id.recycler_blog_cat).getChildAt(0));
        assertEquals("101", post.getStringExtra("postId"));
        assertEquals("post", post.getStringExtra("post_type"));
        assertTrue(!post.getBooleanExtra("woo", true));

        Intent dial = tap(row(7).findViewById(R.id.phone_ll));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02112345678", dial.getDataString());
        // The email tap starts a wrapper whose EXTRA_INTENT holds the SENDTO intent, addressed to
        // the store with the store title as subject.
        Intent mail = ((Intent) tap(row(7).findViewById(R.id.email_ll)).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"info@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("فروشگاه نمونه", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void webLinksOpenNothingWithoutABrowser() throws Exception {
        // Both image cards get https targets, but no browser is installed here, so neither click
        // starts an activity.
        shop.settings().getJSONArray("index").getJSONObject(3).getJSONArray("first_image").put(1, "https://example.com/one");
        shop.settings().getJSONArray("index").getJSONObject(3).getJSONArray("second_image").put(1, "https://example.com/two");
        home();
        row(3).findViewById(R.id.image_one_card).performClick();
        row(3).findViewById(R.id.image_two_card).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
