package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.paginate.Paginate;
import com.paginate.recycler.RecyclerPaginate;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.NumberFormatWatcher;

import app.adapter.ProductArchiveAdapter;
import app.model.RelatedBlogItem;

import java.util.ArrayList;
import java.util.List;

public class ArchiveActivity extends BaseDrawerActivity {

    RecyclerView archiveRecycler;
    List<RelatedBlogItem> items;
    ProductArchiveAdapter adapter;
    TextView noPostsText;
    boolean loaded = false;
    int page = 1;
    boolean loading = false;
    String postType;

    CheckBox inStockCheck;
    Spinner sortSpinner;
    LinearLayout priceFilterLayout, priceSettingsLayout;
    TextView priceFilterToggle;
    ImageView priceFilterDot;
    Paginate paginator;
    String taxonomy, authorId;
    String termName;

    boolean allItemsLoaded = false;

    String termSlug = "";
    boolean isWoo = false;

    String minPrice = "";
    String maxPrice = "";

    String sortOrder = "default";

    String sortValue = null;

    String inStockFilter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.archive_activity);

        noPostsText = findViewById(R.id.no_post_avail);
        archiveRecycler = (RecyclerView) findViewById(R.id.recyclerArchive);
        inStockCheck = findViewById(R.id.checkBoxInStock);
        sortSpinner = findViewById(R.id.spinner_sort);
        priceFilterToggle = findViewById(R.id.tv_price_filter);
        priceFilterDot = findViewById(R.id.dot_price_filter);
        priceFilterLayout = findViewById(R.id.price_filter_ll);
        priceSettingsLayout = findViewById(R.id.price_filter_settings_ll);

        EditText fromPrice = findViewById(R.id.from_price_et);
        EditText toPrice = findViewById(R.id.to_price_et);

        fromPrice.addTextChangedListener(new NumberFormatWatcher(fromPrice));
        toPrice.addTextChangedListener(new NumberFormatWatcher(toPrice));

        try {
            if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
                String path = getIntent().getData().getPath();
                try {
                    postType = path.split("/")[1];
                    taxonomy = path.split("/")[2];
                    isWoo = !path.split("/")[3].equalsIgnoreCase("blog");


                    termSlug = path.split("/")[4];

                } catch (Exception e) {
                    postType = "post";
                    taxonomy = "category";
                    isWoo = false;
                    termSlug = "";
                }

                noPostsText.setText(isWoo ? getString(R.string.no_product_available_here) : getString(R.string.no_post_available_here));
                termName = getString(R.string.archive_text);
                setupToolbar(this, termName);
                buildDrawerMenu();
            } else {


                termSlug = getIntent().getExtras().getString("term_slug");
                postType = getIntent().getExtras().getString("post_type");
                taxonomy = getIntent().getExtras().getString("taxonomy");
                isWoo = getIntent().getExtras().getBoolean("isWoo");

                if (getIntent().getExtras().get("author_id") != null)
                    authorId = getIntent().getExtras().get("author_id").toString();

                noPostsText.setText(isWoo ? getString(R.string.no_product_available_here) : getString(R.string.no_post_available_here));

                termName = getIntent().getExtras().getString("term_name");
                setupToolbar(this, termName);
                buildDrawerMenu();
            }

            loadArchive(page);
        } catch (Exception e) {
        }

        if (isWoo) {
            inStockCheck.setVisibility(View.VISIBLE);
            inStockCheck.setOnCheckedChangeListener(new ArchiveCheckedListener(this));

            priceFilterLayout.setVisibility(View.VISIBLE);

            priceFilterToggle.setText("+ " + getString(R.string.price_filter_plus));
            priceFilterDot.setVisibility(View.GONE);
            priceSettingsLayout.setVisibility(View.GONE);

            priceFilterToggle.setOnClickListener(new ArchivePriceFilterOpenClickListener(this));
        } else{
            priceFilterLayout.setVisibility(View.GONE);
            inStockCheck.setVisibility(View.INVISIBLE);
            inStockCheck.setEnabled(false);
        }

        setupSortSpinner();

    }

    final void hidePriceFilter() {
        priceFilterToggle.setText("+ " + getString(R.string.price_filter_plus));
        priceSettingsLayout.setVisibility(View.GONE);

        priceFilterToggle.setOnClickListener(null);
        priceFilterToggle.setOnClickListener(new ArchivePriceFilterReopenClickListener(this));
    }

    final void showPriceFilter() {
        priceFilterToggle.setText("- " + getString(R.string.price_filter_plus));
        priceSettingsLayout.setVisibility(View.VISIBLE);

        priceFilterToggle.setOnClickListener(null);
        priceFilterToggle.setOnClickListener(new ArchivePriceFilterCloseClickListener(this));


        EditText fromPriceEt = findViewById(R.id.from_price_et);
        EditText toPriceEt = findViewById(R.id.to_price_et);

        findViewById(R.id.filter_card).setOnClickListener(new ArchiveFilterClickListener(this, fromPriceEt, toPriceEt));
        findViewById(R.id.clear_card).setOnClickListener(new ArchiveResetClickListener(this, fromPriceEt, toPriceEt));

    }

    final void setupList() {
        ArchivePaginatorCallback callback = new ArchivePaginatorCallback(this);

        if (archiveRecycler.getAdapter() != null)
            archiveRecycler.setAdapter(null);

        adapter = new ProductArchiveAdapter(this, items, isWoo);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        archiveRecycler.setAdapter(adapter);


        RecyclerPaginate.Builder builder = Paginate.with(archiveRecycler, callback);
        builder.setLoadingTriggerThreshold(1);
        builder.addLoadingListItem(true);

        paginator = builder.build();



        if (this.items.size() == 0) {
            paginator.unbind();
            if (adapter.getItemCount() == 0){
                archiveRecycler.setVisibility(View.GONE);
            }
            else{
                archiveRecycler.setVisibility(View.GONE);
            }
            noPostsText.setVisibility(View.VISIBLE);
        }
         else
        {
            archiveRecycler.setVisibility(View.VISIBLE);
            noPostsText.setVisibility(View.GONE);
        }
    }



    final void resetPaging() {
        if (paginator != null)
        {
            paginator.setHasMoreDataToLoad(true);
            allItemsLoaded = false;
        }

        page = 1;
        loadArchive(page);
    }

    private void setupSortSpinner() {
        List<String> sorts = new ArrayList<>();
        sorts.add(getString(R.string.sort_options));
        sorts.add(getString(R.string.sort_by_date_desc));
        sorts.add(getString(R.string.sort_by_date));

        List<String[]> sortsValues = new ArrayList<>();
        sortsValues.add(new String[]{ getString(R.string.sort_options), "default"});
        sortsValues.add(new String[]{ getString(R.string.sort_by_date_desc), "date_desc"});
        sortsValues.add(new String[]{ getString(R.string.sort_by_date), "date_asc"});


        if (isWoo) {
            sortsValues.add(new String[]{ getString(R.string.sort_by_low_price), "cheap"});
            sortsValues.add(new String[]{ getString(R.string.sort_by_high_price), "expensive"});

            sorts.add(getString(R.string.sort_by_low_price));
            sorts.add(getString(R.string.sort_by_high_price));
        }

        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(this, R.layout.simple_small_spinner_item, sorts);
        sortAdapter.setDropDownViewResource(R.layout.simple_small_spinner_drop_item);

        sortSpinner.setAdapter(sortAdapter);
        sortSpinner.setOnItemSelectedListener(new ArchiveSpinnerListener(this, sortsValues));


    }

    public void loadArchive(final int page) {

        if (page == 1) {
            showLoading();
        }

        loading = true;
        String url = General.getInstance().getServerAddress();
        Request<String> jsonRequest = new ArchiveRequest
                (this, Request.Method.POST, url, new ArchiveResponseListener(this, page), new ArchiveErrorListener(this, page), page);
        jsonRequest.setShouldCache(false);
        General.getInstance().addToRequestQueue(jsonRequest);
    }

}
