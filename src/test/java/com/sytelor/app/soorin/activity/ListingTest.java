/*
 * Drives the listing screen under Robolectric against a local shop server and checks the cards it
 * draws, paging, search, sort, the filters, opening a card and recovery after a failed load. The
 * helpers turn a RecyclerView into strings by creating and binding a fresh view holder for each
 * position through its adapter, so rows that are off screen are read too. Each test opens a
 * listing from a drawer row or launches it after loadSettings, then waits with idleUntil until the
 * adapter is set, because the first page arrives asynchronously. The demo_target preference is
 * switched between the shop server's url and a failing address to force errors.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Shop and blog listings (jobs 28-33, 36): cards, paging, search, sort, filters, opening a card. */
public class ListingTest extends StandInTest {

    /** Each row of a list as its adapter draws it (its texts joined), the paging row as "". */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        // Every position is read, including the trailing paging row, whose joined texts are empty.
        // Each position is bound anew, so the result does not depend on which rows are laid out.
        for (int i = 0; i < adapter.getItemCount(); i++) out.add(String.join(" | ", texts(bound(list, i))));
        return out;
    }

    @SuppressWarnings("unchecked")
    static View bound(RecyclerView list, int position) {
        // The raw adapter type is why the unchecked warning is suppressed.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for that position's own view type, so a card and the paging row
        // each get their matching layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding sets the texts and the click listener, so performClick on the returned view runs
        // the same handler a tapped row would, even though the view is never attached to the list.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row of a list that shows text, drawn by its adapter with its click listener. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The match is run on one bound view and a second, fresh binding is returned, so the
            // caller gets a clean view with its listener.
            if (texts(bound(list, i)).contains(text)) return bound(list, i);
        }
        // The failure message lists every row, so a missing row shows what was drawn instead.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The separator is escaped because split takes a regex, and index 0 is the first text, the
        // title. The paging row yields "".
        for (String row : rows(list)) out.add(row.split(" \\| ")[0]);
        return out;
    }

    /** Opens a drawer entry of a screen and follows the listing it starts. */
    ListingActivity openFromDrawer(BaseDrawerActivity from, String label) {
        // Clicks the drawer row for the label; follow then takes the activity that the click
        // started.
        row(from.findViewById(R.id.drawerRecycler), label).performClick();
        ListingActivity listing = follow(ListingActivity.class);
        // An adapter appears only once the first page has loaded, so the returned listing already
        // has its rows.
        idleUntil(() -> listing.recyclerArchive.getAdapter() != null);
        return listing;
    }

    ListingActivity shop() {
        // Settings are loaded before the launch so that the listing reads them when it starts.
        loadSettings();
        ListingActivity listing = launch(ListingActivity.class);
        idleUntil(() -> listing.recyclerArchive.getAdapter() != null);
        return listing;
    }

    static void await(ListingActivity listing, List<String> titles) {
        // Waits until the titles match exactly, order included, which also covers the paging row's
        // "" entry.
        idleUntil(() -> titles(listing.recyclerArchive).equals(titles));
    }

    /** Picks an entry of the sort popup the sort button shows; returns the entries shown. */
    List<String> sort(ListingActivity listing, String entry) {
        // The sort button shows a popup, and the latest popup window's content is the entry list.
        listing.findViewById(R.id.sort_ll).performClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each entry view is built through the adapter, because the popup is never laid out.
            View item = menu.getAdapter().getView(i, null, menu);
            shown.add(texts(item).get(0));
            // The loop does not stop at the match, so every entry is still collected and returned.
            // The position is also passed as the id.
            if (shown.get(i).equals(entry)) menu.performItemClick(item, i, i);
        }
        return shown;
    }

    @Test
    public void shopAndBlogListingsShowTheirCardsAndPageToTheEnd() {
        loadSettings();
        MainActivity home = launch(MainActivity.class);
        ListingActivity shop = openFromDrawer(home, "فروشگاه");
        assertEquals("فروشگاه", text(shop, R.id.title_tv));
        List<String> cards = rows(shop.recyclerArchive);
        // Eleven rows are ten cards plus the paging row.
        assertEquals(11, cards.size());
        // A card on sale joins its title, regular price, discount and sale price. A card without a
        // sale shows only one price, and an out-of-stock card shows a label instead of a price.
        assertEquals("گوشی سامسونگ Galaxy A54 | 15,000,000 تومان | 7% | 13,900,000 تومان", cards.get(0));
        assertEquals("گوشی اپل iPhone 13 | 42,000,000 تومان", cards.get(1));
        assertEquals("گوشی شیائومی Redmi Note 12 | ناموجود", cards.get(2));
        assertEquals("", cards.get(10));
        TextView regular = bound(shop.recyclerArchive, 0).findViewById(R.id.regular_price_tv);
        // The regular price of a card on sale is struck through; the flag is tested as a bit of
        // the paint flags.
        assertTrue((regular.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // scrolling to the end loads page 2, the last one: the paging row goes
        shop.recyclerArchive.scrollToPosition(10);
        // Page 2 adds two cards and the paging row goes away because it is the last page: 11 − 1 +
        // 2 = 12.
        idleUntil(() -> shop.recyclerArchive.getAdapter().getItemCount() == 12);
        settle();
        assertEquals(Arrays.asList("لپ تاپ لنوو IdeaPad 3", "شارژر سریع ۲۵ وات"), titles(shop.recyclerArchive).subList(10, 12));
        // Scrolling to the new end asks for nothing more, so the count stays at 12.
        shop.recyclerArchive.scrollToPosition(11);
        settle();
        assertEquals(12, shop.recyclerArchive.getAdapter().getItemCount());

        ListingActivity blog = openFromDrawer(shop, "وبلاگ");
        assertEquals("وبلاگ", text(blog, R.id.title_tv));
        // Blog cards show a title and a date, and blog listings hide the in-stock filter.
        assertEquals(Arrays.asList("معرفی گوشی های جدید امسال | 2024-05-12", "راهنمای خرید لپ تاپ دانشجویی | 2024-04-28",
                "پادکست فروشگاه، قسمت اول | 2024-03-15", "ویدیو بررسی هدفون بلوتوث | 2024-02-20", "نکات نگهداری باتری گوشی | 2024-01-08"),
                rows(blog.recyclerArchive));
        assertEquals(View.GONE, blog.inStockCheckBox.getVisibility());

        // the home's banner link sr_shop://app, as UrlClickListener starts it, opens the shop
        Intent link = new Intent(Intent.ACTION_VIEW).setPackage(app.getPackageName()).setData(Uri.parse("sr_shop://app"));
        assertEquals(ListingActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ListingActivity linked = launch(ListingActivity.class, link);
        idleUntil(() -> linked.recyclerArchive.getAdapter() != null);
        // Launched from the link, the listing loads the same first page of ten cards plus the
        // paging row.
        assertEquals(11, linked.recyclerArchive.getAdapter().getItemCount());
    }

    @Test
    public void searchByButtonOrKeyboardAndClearingTheBoxReloads() {
        ListingActivity shop = shop();
        shop.searchEt.setText("لپ تاپ");
        // The search button and the editor action each start a search. Each result replaces the
        // list and has no paging row.
        shop.searchBtn.performClick();
        await(shop, Arrays.asList("لپ تاپ ایسوس VivoBook 15", "لپ تاپ لنوو IdeaPad 3"));
        shop.searchEt.setText("کتاب");
        // onEditorAction is called with an action code, as if the keyboard's action key had been
        // pressed.
        shop.searchEt.onEditorAction(6);
        await(shop, Arrays.asList("کتاب الکترونیکی آموزش اندروید", "کتاب صوتی شازده کوچولو"));
        // Emptying the box reloads the full first page with no button press.
        shop.searchEt.setText("");
        idleUntil(() -> shop.recyclerArchive.getAdapter().getItemCount() == 11);
    }

    @Test
    public void sortOrdersTheStandInsAnswerAndTheBlogHasNoPriceSorts() {
        ListingActivity shop = shop();
        // The shop offers four sorts. Picking one sends it to the server and the list is reloaded
        // in the order the server returns.
        assertEquals(Arrays.asList("جدیدترین", "قدیمی‌ترین", "ارزان‌ترین", "گران‌ترین"), sort(shop, "ارزان‌ترین"));
        idleUntil(() -> titles(shop.recyclerArchive).get(0).equals("کتاب صوتی شازده کوچولو"));
        assertEquals("کتاب الکترونیکی آموزش اندروید", titles(shop.recyclerArchive).get(1));
        sort(shop, "گران‌ترین");
        idleUntil(() -> titles(shop.recyclerArchive).get(0).equals("گوشی اپل iPhone 13"));
        assertEquals("لپ تاپ لنوو IdeaPad 3", titles(shop.recyclerArchive).get(1));
        // Oldest-first and newest-first each put a different product on top, which shows the order
        // parameter reaches the server.
        sort(shop, "قدیمی‌ترین");
        idleUntil(() -> titles(shop.recyclerArchive).get(0).equals("شارژر سریع ۲۵ وات"));
        sort(shop, "جدیدترین");
        idleUntil(() -> titles(shop.recyclerArchive).get(0).equals("گوشی سامسونگ Galaxy A54"));

        ListingActivity blog = openFromDrawer(shop, "وبلاگ");
        // The blog offers only the two date sorts; oldest-first reverses the five posts seen
        // earlier.
        assertEquals(Arrays.asList("جدیدترین", "قدیمی‌ترین"), sort(blog, "قدیمی‌ترین"));
        await(blog, Arrays.asList("نکات نگهداری باتری گوشی", "ویدیو بررسی هدفون بلوتوث", "پادکست فروشگاه، قسمت اول",
                "راهنمای خرید لپ تاپ دانشجویی", "معرفی گوشی های جدید امسال"));
    }

    @Test
    public void inStockPriceRangeAndCategoryFiltersReachTheStandIn() {
        ListingActivity shop = shop();
        // Checking in-stock removes the out-of-stock product, and the page refills so that the
        // charger, from page 2 before, is now the tenth card.
        shop.inStockCheckBox.performClick();
        idleUntil(() -> !titles(shop.recyclerArchive).contains("گوشی شیائومی Redmi Note 12"));
        assertEquals("شارژر سریع ۲۵ وات", titles(shop.recyclerArchive).get(9));
        // No row still shows the out-of-stock label. The second click below unchecks the box for
        // the steps that follow.
        assertTrue(!String.join("", rows(shop.recyclerArchive)).contains("ناموجود"));
        shop.inStockCheckBox.performClick();

        // price range: the boxes format what is typed, Persian digits too
        shop.priceFilterTv.performClick();
        // Opening the price panel puts a leading dash on the label.
        assertEquals("- فیلتر قیمت", shop.priceFilterTv.getText().toString());
        EditText from = shop.findViewById(R.id.from_price_et);
        EditText to = shop.findViewById(R.id.to_price_et);
        from.setText("۱۰۰۰۰۰۰");
        to.setText("5000000");
        // The boxes reformat what is typed as it changes: Persian digits become Latin digits and
        // thousands are grouped with commas.
        assertEquals(Arrays.asList("1,000,000", "5,000,000"), Arrays.asList(from.getText().toString(), to.getText().toString()));
        shop.findViewById(R.id.filter_card).performClick();
        // Applying the range leaves the two products that fall inside it.
        await(shop, Arrays.asList("هدفون بلوتوث سونی", "ساعت هوشمند شیائومی"));
        assertVisible(true, shop.priceFilterDot);
        // The dot marks an active price filter, and applying the range closes the panel.
        assertVisible(false, shop.priceFilterSettingsLl);
        shop.priceFilterTv.performClick();
        shop.findViewById(R.id.clear_card).performClick();
        // Clear drops the range and reloads the full page, and the from box is emptied too.
        idleUntil(() -> shop.recyclerArchive.getAdapter().getItemCount() == 11);
        assertVisible(false, shop.priceFilterDot);
        assertEquals("", from.getText().toString());

        // categories: chosen in the tree dialog, shown as a chip, cleared with its x
        shop.findViewById(R.id.category_filter_ll).performClick();
        settle();
        // The category tree is a DialogFragment added under the tag "dialog"; its rows carry one
        // dash per level of depth.
        DialogFragment tree = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("dialog");
        RecyclerView list = tree.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("کالای دیجیتال", "- موبایل", "- لپ تاپ", "پوشاک", "- مردانه", "-- تی شرت", "کتاب"), titles(list));
        row(list, "کتاب").performClick();
        tree.getView().findViewById(R.id.choose_ll).performClick();
        // Choosing a top-level category filters the list and shows its name on the chip.
        await(shop, Arrays.asList("کتاب الکترونیکی آموزش اندروید", "کتاب صوتی شازده کوچولو"));
        assertEquals("کتاب", text(shop, R.id.cat_filter_tv));
        shop.findViewById(R.id.category_filter_ll).performClick();
        settle();
        tree = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("dialog");
        list = tree.getView().findViewById(R.id.recyclerView);
        // The earlier choice stays picked when the tree reopens, so adding a subcategory makes
        // two, and the chip switches to its several-categories text.
        row(list, "- موبایل").performClick();
        tree.getView().findViewById(R.id.choose_ll).performClick();
        idleUntil(() -> titles(shop.recyclerArchive).size() == 5);
        assertEquals("چند دسته", text(shop, R.id.cat_filter_tv));
        // The chip's remove icon drops every chosen category, reloads the full list and hides the
        // chip.
        shop.findViewById(R.id.remove_filter_iv).performClick();
        idleUntil(() -> shop.recyclerArchive.getAdapter().getItemCount() == 11);
        assertVisible(false, shop.catFilterCard);

        // after the x the tree opens again with nothing chosen; choosing nothing keeps the full list
        shop.findViewById(R.id.category_filter_ll).performClick();
        settle();
        tree = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("dialog");
        // Confirming with nothing picked leaves the chip hidden and the list at eleven rows.
        tree.getView().findViewById(R.id.choose_ll).performClick();
        settle();
        assertVisible(false, shop.catFilterCard);
        assertEquals(11, shop.recyclerArchive.getAdapter().getItemCount());
    }

    @Test
    public void aCardOpensItsProductOrPost() {
        ListingActivity shop = shop();
        // Clicking a product card opens SingleActivity with its post id, post type and woo flag
        // set for a product.
        row(shop.recyclerArchive, "گوشی اپل iPhone 13").performClick();
        SingleActivity product = follow(SingleActivity.class);
        assertEquals(Arrays.asList("202", "product", true), Arrays.asList(product.postId, product.postType, product.woo));
        idleUntil(() -> product.findViewById(R.id.blog_title_tv) != null && text(product, R.id.blog_title_tv).equals("گوشی اپل iPhone 13"));

        ListingActivity blog = openFromDrawer(shop, "وبلاگ");
        row(blog.recyclerArchive, "راهنمای خرید لپ تاپ دانشجویی").performClick();
        SingleActivity post = follow(SingleActivity.class);
        idleUntil(() -> post.findViewById(R.id.blog_title_tv) != null && text(post, R.id.blog_title_tv).equals("راهنمای خرید لپ تاپ دانشجویی"));
        // A blog post opens with woo false.
        assertEquals(false, post.woo);
    }

    @Test
    public void aFailedFirstPageShowsRetryAndAFailedLaterPageIsAskedAgain() {
        loadSettings();
        // The first page is requested from a failing address, so the error layout shows.
        prefs().edit().putString("demo_target", "http://127.0.0.1:1/demo/store/shop/StoreApp").commit();
        ListingActivity listing = launch(ListingActivity.class);
        idleUntil(() -> listing.findViewById(R.id.error_ll).getVisibility() == View.VISIBLE);
        // With the good url back in place, retry loads the first page and hides the error layout.
        prefs().edit().putString("demo_target", shop.url()).commit();
        listing.findViewById(R.id.retry).performClick();
        idleUntil(() -> listing.recyclerArchive.getAdapter() != null);
        assertVisible(false, listing.findViewById(R.id.error_ll));
        assertEquals(11, listing.recyclerArchive.getAdapter().getItemCount());

        // a failed second page frees the pager, which asks for that page again
        int[] answered = {0};
        // Counts every finished request, failed ones included, so the test can wait for the page-2
        // call to end.
        General.getInstance().getRequestQueue().addRequestFinishedListener(request -> answered[0]++);
        prefs().edit().putString("demo_target", "http://127.0.0.1:1/demo/store/shop/StoreApp").commit();
        listing.recyclerArchive.scrollToPosition(10);
        // Once the one request has failed, loading must be false again, or the pager would never
        // ask again.
        idleUntil(() -> answered[0] == 1);
        assertFalse(listing.loading);
        prefs().edit().putString("demo_target", shop.url()).commit();
        // Scrolling back to the top and down again makes the list reach its end a second time,
        // which asks for page 2 again, now from the good url.
        listing.recyclerArchive.scrollToPosition(0);
        settle();
        listing.recyclerArchive.scrollToPosition(10);
        idleUntil(() -> listing.recyclerArchive.getAdapter().getItemCount() == 12);
        assertEquals("شارژر سریع ۲۵ وات", titles(listing.recyclerArchive).get(11));
    }
}
