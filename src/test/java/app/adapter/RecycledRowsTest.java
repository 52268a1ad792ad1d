/*
 * Checks that adapters fully rebind a reused view holder. Each test binds one holder to position 0
 * and then to position 1, where the two items differ in price, sale, caption or download flag. It
 * then asserts that the view matches the second item. Runs under Robolectric.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.model.ImageItem;
import app.model.Order;
import app.model.OrderItem;
import app.model.RelatedBlogItem;

/** A row that a list reuses shows what its new item has, not what its last one had. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {

    /**
     * Rows are inflated under the AppThemeRTL theme through this wrapper around the Robolectric
     * application.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeRTL);

    /** Binds position 0, then the same holder to position 1, as a scrolling list does. */
    private static <H extends RecyclerView.ViewHolder> H rebound(RecyclerView.Adapter<H> adapter, Context context) {
        // An empty FrameLayout serves as the parent, and view type 0 is used for every adapter.
        H holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder;
    }

    /**
     * Builds a product item; only the regular price, sale price, on-sale and in-stock strings vary
     * between calls.
     */
    private static RelatedBlogItem product(String regular, String sale, String onSale, String inStock) {
        return new RelatedBlogItem(true, "1", "p", "", "product", null, regular, sale, onSale, inStock);
    }

    @Test
    public void productRowsShowTheirOwnPriceAndBadge() {
        // The second product has no sale price and on-sale "false", so rebinding to it must leave
        // the discount card invisible, whatever the first bind set.
        ProductMainAdapter.ProductMainViewHolder main = rebound(new ProductMainAdapter(context,
                Arrays.asList(product("100", "80", "true", "true"), product("100", "", "false", "false")), true), context);
        assertEquals(View.INVISIBLE, main.discountCard.getVisibility());

        // Reversed order: first a product with no prices, then one on sale at 80 from 100, whose
        // sale price text must be visible.
        ProductArchiveAdapter.ProductArchiveViewHolder archive = rebound(new ProductArchiveAdapter(context,
                Arrays.asList(product("", "", "false", "true"), product("100", "80", "true", "true")), true), context);
        assertEquals(View.VISIBLE, archive.salePriceText.getVisibility());
    }

    /**
     * Builds an order line with name "a", quantity 1 and an empty image; only the price varies.
     */
    private static OrderItem line(String price) {
        OrderItem item = new OrderItem();
        item.name = "a";
        item.quantity = "1";
        item.price = price;
        item.image = "";
        return item;
    }

    /**
     * Builds an order whose downloadable flag is the only field that varies; items is an empty
     * JSON array.
     */
    private static Order order(String downloadable) {
        Order order = new Order();
        order.name = "1";
        order.price = "1";
        order.status = "completed";
        order.downloadable = downloadable;
        order.items = new JSONArray();
        return order;
    }

    @Test
    public void orderRowsShowTheirOwnPriceAndDownloads() {
        // An empty price is bound first, then 1000; the price view must be visible for the second
        // line.
        OrderItemAdapter.OrderItemViewHolder item = rebound(new OrderItemAdapter(context, Arrays.asList(line(""), line("1000"))), context);
        assertEquals(View.VISIBLE, item.priceView.getVisibility());

        // Downloadable "true" is bound first, then "false"; the download card must be gone for the
        // second order.
        OrderAdapter.OrderViewHolder row = rebound(new OrderAdapter(context, Arrays.asList(order("true"), order("false"))), context);
        assertEquals(View.GONE, row.downloadCard.getVisibility());
    }

    @Test
    public void imageCardsShowTheirCaptionAndTakeAnyDrawable() {
        // The first image has no caption and the second has one, so the title view must be visible
        // after the rebind.
        ImageAdapter adapter = new ImageAdapter(context, Arrays.asList(new ImageItem("", "", "", "", ""),
                new ImageItem("", "", "caption", "", "")));
        ImageAdapter.ImageViewHolder card = rebound(adapter, context);
        assertEquals(View.VISIBLE, card.titleView.getVisibility());
        // an animated image is no BitmapDrawable
        new ImageSizeTarget(adapter, card).onResourceReady(new ColorDrawable(0xff00ff00), null);
    }
}
