/*
 * Opens ActivitySelectCategories from two drawer rows, the shop tree and the blog tree. It drills
 * into parents and back and follows the listings that leaf rows and "all" rows open. The tree
 * reuses one recycler and replaces its rows at each level, so a test keeps one list reference
 * throughout and reads the header for the current level. Listings from the shop tree and the blog
 * tree are told apart by their isWoo flag.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.activity.ListingTest.row;
import static com.sytelor.app.soorin.activity.ListingTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The category trees of the shop and the blog (job 34). */
public class CategoriesTest extends StandInTest {

    ActivitySelectCategories openFromDrawer(String label) {
        loadSettings();
        MainActivity home = launch(MainActivity.class);
        row(home.findViewById(R.id.drawerRecycler), label).performClick();
        ActivitySelectCategories tree = follow(ActivitySelectCategories.class);
        // The categories arrive after launch, so the tree is returned only once its adapter is
        // set.
        idleUntil(() -> tree.categoriesRecycler.getAdapter() != null);
        return tree;
    }

    /** Taps a row and follows the listing it opens, once its first page is in. */
    ListingActivity openListing(RecyclerView list, String row) {
        row(list, row).performClick();
        ListingActivity listing = follow(ListingActivity.class);
        idleUntil(() -> listing.recyclerArchive.getAdapter() != null);
        return listing;
    }

    @Test
    public void shopTreeDrillsDownAndBackAndALeafOrAllOfOpensItsShopListing() {
        ActivitySelectCategories tree = openFromDrawer("دسته‌بندی‌های فروشگاه");
        RecyclerView list = tree.categoriesRecycler;
        List<String> root = Arrays.asList("همه", "کالای دیجیتال", "پوشاک", "کتاب");
        assertEquals(root, titles(list));
        assertVisible(false, tree.titleLayout);

        row(list, "پوشاک").performClick();
        // A parent's level starts with an "all" row for that parent, followed by its children, and
        // the header names the parent. At the root, the title layout is hidden.
        assertEquals(Arrays.asList("همه پوشاک", "مردانه"), titles(list));
        assertEquals("پوشاک", text(tree, R.id.current_cat_name_tv));
        row(list, "مردانه").performClick();
        assertEquals(Arrays.asList("همه مردانه", "تی شرت"), titles(list));
        assertEquals("مردانه", text(tree, R.id.current_cat_name_tv));
        // Back climbs one level, while return_card goes straight to the root.
        tree.onBackPressed();
        assertEquals(Arrays.asList("همه پوشاک", "مردانه"), titles(list));
        assertEquals("پوشاک", text(tree, R.id.current_cat_name_tv));
        tree.findViewById(R.id.return_card).performClick();
        assertEquals(root, titles(list));
        assertVisible(false, tree.titleLayout);

        // A leaf such as the books row opens its listing directly, and the listing's filter label
        // names that category.
        ListingActivity books = openListing(list, "کتاب");
        assertTrue(books.isWoo);
        assertEquals("کتاب", text(books, R.id.cat_filter_tv));
        assertEquals(Arrays.asList("کتاب الکترونیکی آموزش اندروید", "کتاب صوتی شازده کوچولو"), titles(books.recyclerArchive));

        // Tapping a parent changes the tree while a listing is open. The parent's "all" row then
        // opens a listing of all eight digital products.
        row(list, "کالای دیجیتال").performClick();
        ListingActivity digital = openListing(list, "همه کالای دیجیتال");
        assertEquals("کالای دیجیتال", text(digital, R.id.cat_filter_tv));
        assertEquals(8, titles(digital.recyclerArchive).size());

        // Back from the digital level returns to the root, and back at the root finishes the
        // activity.
        tree.onBackPressed();
        assertEquals(root, titles(list));
        tree.onBackPressed();
        assertTrue(tree.isFinishing());
    }

    @Test
    public void blogTreeOpensBlogListings() {
        ActivitySelectCategories tree = openFromDrawer("دسته‌بندی‌های وبلاگ");
        RecyclerView list = tree.categoriesRecycler;
        assertEquals(Arrays.asList("همه", "اخبار", "پادکست", "ویدیو"), titles(list));
        row(list, "اخبار").performClick();
        assertEquals(Arrays.asList("همه اخبار", "اخبار فناوری"), titles(list));
        ListingActivity news = openListing(list, "همه اخبار");
        assertEquals(false, news.isWoo);
        // Blog cards join the title and publish date with " | ".
        assertEquals(Arrays.asList("معرفی گوشی های جدید امسال | 2024-05-12", "راهنمای خرید لپ تاپ دانشجویی | 2024-04-28",
                "نکات نگهداری باتری گوشی | 2024-01-08"), ListingTest.rows(news.recyclerArchive));

        tree.onBackPressed();
        // The root "all" row opens the blog listing with no category filter, so the filter card is
        // hidden and all five posts show.
        ListingActivity all = openListing(list, "همه");
        assertVisible(false, all.catFilterCard);
        assertEquals(5, titles(all.recyclerArchive).size());
    }
}
