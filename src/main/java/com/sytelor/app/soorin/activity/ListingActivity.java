/*
 * Shows a paged, searchable list of either shop products or blog posts, chosen at startup from the
 * launch URI scheme or an isWoo extra. onCreate fixes the post type, taxonomy and any starting
 * category, then sets up the filter bar. It then requests page 1. loadProducts queues a POST
 * request built with this activity, page and query, together with response and error listeners
 * that receive this activity. Helper listeners call back into applySearch, applyCategoryFilter,
 * the price-filter toggles and showSortDialog. refreshProductList rebuilds the adapter and
 * pagination over productList.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductArchiveAdapter;
import app.model.RelatedBlogItem;
import app.register.CategorySortFragment;

import com.android.volley.Request;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.NumberFormatWatcher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ListingActivity extends BaseDrawerActivity {

    /**
     * Items shown by the adapter. refreshProductList needs it to be non-null, and an empty list
     * switches the screen to the no-posts text.
     */
    List<RelatedBlogItem> productList;
    RecyclerView recyclerArchive;
    ProductArchiveAdapter productAdapter;

    TextView noPostTv;

    /**
     * Page to request next, starting at 1. applySearch resets it to 1.
     */
    int page = 1;
    boolean loading = false;
    boolean endReached = false;
    /**
     * Null means no text search. Otherwise it holds the search_text extra, which is also put in
     * the search box.
     */
    String searchQuery = null;
    /**
     * Null means all categories. Otherwise it holds one slug or several slugs joined by commas,
     * for example "shoes,bags".
     */
    String categorySlug;
    String postType;
    String taxonomy;
    String categoryTitle;
    boolean isWoo = false;
    String sortOrder = "default";
    String sortBy = null;
    ImageView searchBtn;
    EditText searchEt;
    CardView catFilterCard;
    /**
     * Slugs currently chosen for filtering. showSortDialog casts this to ArrayList, so anything
     * assigned here must be an ArrayList or null.
     */
    List<String> selectedCategories;
    JSONArray categoriesJson;
    CheckBox inStockCheckBox;
    String inStock = null;
    String minPrice = "";
    String maxPrice = "";
    TextView priceFilterTv;
    ImageView priceFilterDot;
    LinearLayout priceFilterLl;
    LinearLayout priceFilterSettingsLl;
    /**
     * Pagination binding over recyclerArchive that refreshProductList replaces each time. It is
     * null until the first refresh, which is why loadProducts checks it before use.
     */
    Paginate pagination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.shop_activity);

        noPostTv = (TextView) findViewById(R.id.no_post_avail);
        recyclerArchive = (RecyclerView) findViewById(R.id.recyclerArchive);
        searchBtn = (ImageView) findViewById(R.id.search_btn);
        searchEt = (EditText) findViewById(R.id.search_et);
        catFilterCard = (CardView) findViewById(R.id.cat_filter_card);
        inStockCheckBox = (CheckBox) findViewById(R.id.checkBoxInStock);
        priceFilterTv = (TextView) findViewById(R.id.tv_price_filter);
        priceFilterDot = (ImageView) findViewById(R.id.dot_price_filter);
        priceFilterLl = (LinearLayout) findViewById(R.id.price_filter_ll);
        priceFilterSettingsLl = (LinearLayout) findViewById(R.id.price_filter_settings_ll);

        final EditText fromPriceEt = (EditText) findViewById(R.id.from_price_et);
        final EditText toPriceEt = (EditText) findViewById(R.id.to_price_et);

        // The number-format watchers are added only here. expandPriceFilter looks the same fields
        // up again but adds no watchers, so each field keeps exactly one.
        fromPriceEt.addTextChangedListener(new NumberFormatWatcher(fromPriceEt));
        toPriceEt.addTextChangedListener(new NumberFormatWatcher(toPriceEt));

        // A data URI whose scheme is sr_shop in any case opens the shop with no category. A URI
        // with any other scheme opens the blog archive.
        if (getIntent() != null && getIntent().getData() != null) {
            if (getIntent().getData().getScheme().equalsIgnoreCase("sr_shop")) {
                categorySlug = null;
                postType = settings.getShopPostType();
                taxonomy = settings.getShopTaxonomyApp();
                isWoo = true;
                categoryTitle = settings.getShopDisplay();
            } else {
                usePostsArchive();
            }
        } else {
            // Without a URI the shop is the default. Only an isWoo extra whose string is exactly
            // "false" selects posts, and any exception while reading the extras also falls back to
            // posts.
            try {
                if (getIntent().getExtras() != null && getIntent().getExtras().get("isWoo") != null
                        && getIntent().getExtras().get("isWoo").toString().equals("false")) {
                    usePostsArchive();
                } else {
                    categorySlug = null;
                    postType = settings.getShopPostType();
                    taxonomy = settings.getShopTaxonomyApp();
                    isWoo = true;
                    categoryTitle = settings.getShopDisplay();
                }
            } catch (Exception ignored) {
                usePostsArchive();
            }
        }

        // The list is created before the extras are read, so that a term_slug extra can become the
        // first selected category.
        selectedCategories = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            Bundle params = getIntent().getExtras();
            try {
                // A search_text extra takes precedence over term_slug. The two are never applied
                // together, and with a search the category chip stays hidden.
                if (getIntent().getExtras().get("search_text") != null) {
                    searchQuery = getIntent().getExtras().get("search_text").toString();
                    searchEt.setText(searchQuery);
                    showCategoryFilter(null);
                } else {
                    if (params.get("term_slug") != null) {
                        String termSlug = params.get("term_slug").toString();
                        // If term_title is absent, toString throws before any field changes. The
                        // empty catch then leaves the list unfiltered and the chip as the layout
                        // had it.
                        String termTitle = params.get("term_title").toString();
                        this.categorySlug = termSlug;
                        selectedCategories.add(this.categorySlug);
                        categoryTitle = termTitle;
                        showCategoryFilter(categoryTitle);
                    } else {
                        categorySlug = null;
                        showCategoryFilter(null);
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            showCategoryFilter(null);
        }

        // Only the shop gets the stock checkbox and the price filter. The price panel starts
        // collapsed, with a plus sign in its label.
        if (isWoo) {
            noPostTv.setText(getString(R.string.no_product_available_here));
            setupToolbar(this, settings.getShopDisplay());
            inStockCheckBox.setVisibility(View.VISIBLE);
            inStockCheckBox.setOnCheckedChangeListener(new InStockCheckedListener(this));

            findViewById(R.id.price_btn_ll).setVisibility(View.VISIBLE);
            priceFilterLl.setVisibility(View.VISIBLE);
            priceFilterTv.setText("+ " + getString(R.string.price_filter_plus));
            priceFilterDot.setVisibility(View.GONE);
            priceFilterSettingsLl.setVisibility(View.GONE);
            priceFilterTv.setOnClickListener(new ListingPriceFilterOpenClickListener(this));

        } else {
            findViewById(R.id.price_btn_ll).setVisibility(View.GONE);
            priceFilterLl.setVisibility(View.GONE);
            noPostTv.setText(getString(R.string.no_product_available_here));
            setupToolbar(this, settings.getBlogDisplay());
            inStockCheckBox.setVisibility(View.GONE);
        }

        buildDrawerMenu();

        // The first page is requested only after the mode, category and search text are settled,
        // because the request is built from this activity together with the page and query.
        loadProducts(page, searchQuery);

        // The search listeners are attached after the search box has been filled from the extra,
        // so that setText does not fire them.
        searchEt.addTextChangedListener(new SearchTextWatcher(this));
        searchEt.setOnEditorActionListener(new SearchEditorActionListener(this));

        findViewById(R.id.sort_ll).setOnClickListener(new SortPopupListener(this));

        searchBtn.setOnClickListener(new SearchClickListener(this));
    }


    /**
     * Switches every mode field to the blog settings and clears the category. It runs for a
     * non-shop URI, for an isWoo extra of "false", and when reading the extras throws.
     */
    private void usePostsArchive() {
        categorySlug = null;
        postType = settings.getBlogPostTypeApp();
        taxonomy = settings.getBlogTaxonomyApp();
        isWoo = false;
        categoryTitle = settings.getBlogDisplay();
    }

    /**
     * A null or empty title hides the chip. Otherwise the chip shows the title, and its remove
     * icon gets a ListingClearFilterClickListener for this activity.
     */
    private void showCategoryFilter(String title) {
        if (title != null && !title.equalsIgnoreCase("")) {
            catFilterCard.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.cat_filter_tv)).setText(title);
            ((ImageView) findViewById(R.id.remove_filter_iv)).setOnClickListener(new ListingClearFilterClickListener(this));
        } else {
            catFilterCard.setVisibility(View.GONE);
        }
    }


    /**
     * Collapse and expand swap the same label between two click listeners, so each tap toggles the
     * panel. The sign in the label shows what the next tap will do.
     */
    final void collapsePriceFilter() {
        priceFilterTv.setText("+ " + getString(R.string.price_filter_plus));
        priceFilterSettingsLl.setVisibility(View.GONE);
        priceFilterTv.setOnClickListener(null);
        priceFilterTv.setOnClickListener(new ListingPriceFilterReopenClickListener(this));
    }


    final void expandPriceFilter() {
        priceFilterTv.setText("- " + getString(R.string.price_filter_plus));
        priceFilterSettingsLl.setVisibility(View.VISIBLE);
        priceFilterTv.setOnClickListener(null);
        priceFilterTv.setOnClickListener(new ListingPriceFilterCloseClickListener(this));


        // The price fields are looked up again on every expand, and new apply and clear listeners
        // replace the previous ones each time.
        final EditText fromPriceEt = (EditText) findViewById(R.id.from_price_et);
        final EditText toPriceEt = (EditText) findViewById(R.id.to_price_et);

        findViewById(R.id.filter_card).setOnClickListener(new FilterApplyListener(this, fromPriceEt, toPriceEt));

        findViewById(R.id.clear_card).setOnClickListener(new FilterClearListener(this, fromPriceEt, toPriceEt));
    }

    /**
     * Rebuilds the list from scratch: a new adapter over productList and a new vertical layout
     * manager. It then adds a new pagination binding whose callbacks receive this activity, with a
     * loading row and a trigger threshold of 1 item.
     */
    final void refreshProductList() {
        PagingCallbacks callbacks = new PagingCallbacks(this);
        if (recyclerArchive.getAdapter() != null) {
            recyclerArchive.setAdapter(null);
        }
        productAdapter = new ProductArchiveAdapter(this, productList, isWoo);
        recyclerArchive.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerArchive.setAdapter(productAdapter);


        if (pagination != null) {
            pagination = null;
        }
        RecyclerPaginate.Builder builder = Paginate.with(recyclerArchive, callbacks);
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);
        pagination = builder.build();
        // endReached is cleared because a fresh binding starts out assuming more pages can load.
        endReached = false;


        // With an empty list the new binding is unbound straight away, so it stops asking for
        // pages. The empty-state text then replaces the list.
        if (productList.size() == 0) {
            pagination.unbind();
            if (productAdapter.getItemCount() == 0) {
                recyclerArchive.setVisibility(View.GONE);
            }
            recyclerArchive.setVisibility(View.GONE);
            noPostTv.setVisibility(View.VISIBLE);
        } else {
            recyclerArchive.setVisibility(View.VISIBLE);
            noPostTv.setVisibility(View.GONE);
        }
    }

    /**
     * Any fragment already tagged "dialog" is removed in the same transaction before the new one
     * is shown, so only one sort dialog exists at a time. addToBackStack lets Back close it.
     */
    final void showSortDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // The current selection is passed in so the dialog can show it. The cast fails if
        // selectedCategories was set to another List type.
        CategorySortFragment f = CategorySortFragment.newInstance(categoriesJson, (ArrayList<String>) selectedCategories);
        f.show(ft, "dialog");
    }


    /**
     * Page 1 means a fresh list: it shows the loading view, clears endReached and re-enables
     * pagination if a binding exists. Later pages skip these steps.
     */
    public void loadProducts(final int page, String query) {
        if (page == 1) {
            showLoading();
            endReached = false;
            if (pagination != null) {
                pagination.setHasMoreDataToLoad(true);
            }
        }

        // The flag is set on every call before the request is queued. This method never clears it.
        loading = true;

        ListingPostsRequest request = new ListingPostsRequest(
                this,
                Request.Method.POST,
                General.getInstance().getServerAddress(),
                new ListingResponseListener(this, page),
                new ListingErrorListener(this, page, query),
                page,
                query);
        // Caching is turned off, so each page and each search goes to the server.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }


    /**
     * A slug of null or "0" means all categories. Example: applySearch("0", "All") sets
     * categorySlug to null but still shows an "All" chip. It then reloads page 1 with the current
     * searchQuery.
     */
    public void applySearch(String catSlug, String catTitle) {
        page = 1;
        categoryTitle = catTitle;
        categorySlug = (catSlug == null || catSlug.equalsIgnoreCase("0")) ? null : catSlug;
        showCategoryFilter(categoryTitle);
        loadProducts(page, searchQuery);
    }

    /**
     * Stores the list as the selection, joins the slugs with commas into categorySlug, and reloads
     * by running the search button's click handler. Example: ["shoes", "bags"] gives "shoes,bags".
     * A null or empty list clears categorySlug and hides the chip.
     */
    public void applyCategoryFilter(List<String> catSlugs, String catTitle) {
        selectedCategories = catSlugs;
        if (catSlugs == null || catSlugs.size() <= 0) {
            categorySlug = null;
            showCategoryFilter(null);
            searchBtn.callOnClick();
        } else {
            String[] catSlugArr = new String[catSlugs.size()];
            for (int i = 0; i < catSlugs.size(); i++) {
                catSlugArr[i] = catSlugs.get(i);
            }
            categorySlug = TextUtils.join(",", catSlugArr);
            // The reload runs through the search button's listener rather than loadProducts, so
            // whatever that listener does applies to category filtering too.
            searchBtn.callOnClick();
            showCategoryFilter(catTitle);
        }

    }
}
