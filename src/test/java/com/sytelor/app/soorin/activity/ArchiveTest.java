/*
 * Drives ArchiveActivity in Robolectric through two entry points: a product page's vendor card,
 * which opens a vendor archive with sorting, stock and price filters and paging, and a drawer
 * link, which opens a term archive. Each test loads the shop settings first. It then waits on the
 * archive's recycler with idleUntil before asserting, because the rows arrive after launch. Titles
 * and rows are read through ListingTest's helpers, so the archive rows must keep the layout those
 * helpers expect.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.ListingTest.row;
import static com.sytelor.app.soorin.activity.ListingTest.rows;
import static com.sytelor.app.soorin.activity.ListingTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Archives of a term, a tag or a vendor (job 35). */
public class ArchiveTest extends StandInTest {

    /**
     * The adapter check comes first, so titles is not called before an adapter is set. The titles
     * must then equal the given list exactly and in order.
     */
    static void await(ArchiveActivity archive, List<String> titles) {
        idleUntil(() -> archive.archiveRecycler.getAdapter() != null && titles(archive.archiveRecycler).equals(titles));
    }

    @Test
    public void vendorArchiveSortsFiltersAndPages() {
        loadSettings();
        Intent intent = new Intent(app, SingleActivity.class);
        intent.putExtra("postId", "201");
        intent.putExtra("post_type", "product");
        intent.putExtra("woo", true);
        SingleActivity product = launch(SingleActivity.class, intent);
        idleUntil(() -> product.findViewById(R.id.author_card) != null);
        product.findViewById(R.id.author_card).performClick();
        ArchiveActivity archive = follow(ArchiveActivity.class);
        idleUntil(() -> archive.archiveRecycler.getAdapter() != null);
        assertEquals("محصولات فروشنده", text(archive, R.id.title_tv));
        List<String> cards = rows(archive.archiveRecycler);
        // The first page gives eleven rows. The first card joins title, regular price, discount
        // and sale price with " | ", and the eleventh row yields empty text.
        assertEquals(Arrays.asList(11, "گوشی سامسونگ Galaxy A54 | 15,000,000 تومان | 7% | 13,900,000 تومان", ""),
                Arrays.asList(cards.size(), cards.get(0), cards.get(10)));
        // Scrolling to the eleventh row brings in the next page. The count rising from 11 to 12,
        // with a new title at index 11, shows that the page was appended.
        archive.archiveRecycler.scrollToPosition(10);
        idleUntil(() -> archive.archiveRecycler.getAdapter().getItemCount() == 12);
        assertEquals("شارژر سریع ۲۵ وات", titles(archive.archiveRecycler).get(11));

        List<String> sorts = new ArrayList<>();
        // Spinner entry 0 is the unsorted label, followed by newest, oldest, cheapest and most
        // expensive. Positions 4 and 3 below pick most expensive and cheapest, and each choice is
        // checked by which title comes first.
        for (int i = 0; i < archive.sortSpinner.getCount(); i++) sorts.add(archive.sortSpinner.getItemAtPosition(i).toString());
        assertEquals(Arrays.asList("مرتب‌سازی", "جدیدترین", "قدیمی‌ترین", "ارزان‌ترین", "گران‌ترین"), sorts);
        archive.sortSpinner.setSelection(4);
        idleUntil(() -> titles(archive.archiveRecycler).get(0).equals("گوشی اپل iPhone 13"));
        archive.sortSpinner.setSelection(3);
        idleUntil(() -> titles(archive.archiveRecycler).get(0).equals("کتاب صوتی شازده کوچولو"));

        // Ticking in-stock drops the out-of-stock phone, and no row text keeps the out-of-stock
        // label.
        archive.inStockCheck.performClick();
        idleUntil(() -> !titles(archive.archiveRecycler).contains("گوشی شیائومی Redmi Note 12"));
        assertTrue(!String.join("", rows(archive.archiveRecycler)).contains("ناموجود"));

        archive.priceFilterToggle.performClick();
        assertVisible(true, archive.priceSettingsLayout);
        EditText from = archive.findViewById(R.id.from_price_et);
        // Persian digits typed into the from field read back as ASCII with thousands grouped, so
        // ۳۰۰۰۰۰ shows as "300,000". The to field takes plain ASCII 1000000.
        from.setText("۳۰۰۰۰۰");
        ((EditText) archive.findViewById(R.id.to_price_et)).setText("1000000");
        assertEquals("300,000", from.getText().toString());
        archive.findViewById(R.id.filter_card).performClick();
        // Filtering from 300,000 to 1,000,000 leaves three products. The dot then marks an active
        // price filter, and the settings panel closes on apply.
        await(archive, Arrays.asList("تی شرت نخی ساده", "شارژر سریع ۲۵ وات", "پیراهن مردانه آستین بلند"));
        assertVisible(true, archive.priceFilterDot);
        assertVisible(false, archive.priceSettingsLayout);
        // The panel is reopened before clear is tapped. Clearing restores all 11 rows, hides the
        // dot and empties the from field.
        archive.priceFilterToggle.performClick();
        archive.findViewById(R.id.clear_card).performClick();
        idleUntil(() -> titles(archive.archiveRecycler).size() == 11);
        assertVisible(false, archive.priceFilterDot);
        assertEquals("", from.getText().toString());
    }

    @Test
    public void termArchiveFromTheDrawersLinkShowsThatTerm() {
        loadSettings();
        MainActivity home = launch(MainActivity.class);
        row(home.findViewById(R.id.drawerRecycler), "پیشنهاد ویژه").performClick();
        // The drawer row only starts an intent, so the test reads it from the shadow application,
        // checks that it resolves to ArchiveActivity and launches it itself.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(ArchiveActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ArchiveActivity archive = launch(ArchiveActivity.class, link);
        await(archive, Arrays.asList("گوشی سامسونگ Galaxy A54", "گوشی اپل iPhone 13", "گوشی شیائومی Redmi Note 12", "لپ تاپ ایسوس VivoBook 15",
                "هدفون بلوتوث سونی", "ساعت هوشمند شیائومی", "لپ تاپ لنوو IdeaPad 3", "شارژر سریع ۲۵ وات"));
        assertEquals("آرشیو", text(archive, R.id.title_tv));
        // A term archive opened this way keeps the generic title and shows the in-stock check,
        // unlike the tag archive reached from a blog post.
        assertVisible(true, archive.inStockCheck);
    }
}
