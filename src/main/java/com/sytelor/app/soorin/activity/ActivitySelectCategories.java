package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

import app.adapter.WooCategoryAdapter;
import app.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySelectCategories extends BaseDrawerActivity {

    RecyclerView categoriesRecycler;
    JSONArray categoriesJson;
    List<CategoryItem> categories;
    String postType, taxonomy;
    LinearLayout titleLayout;
    TextView currentCategoryName;
    CardView returnCard;
    boolean isWoo = false;


    // Keeps the top-level list so going back can tell when the root is reached
    void setRootCategories(JSONArray array) {
        categories = new ArrayList<>();
        try {
            categories.add(new CategoryItem(getString(R.string.all_of), "", "-2", "", null, ""));
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                categories.add(new CategoryItem(obj.get("title").toString(), obj.get("slug").toString(), obj.get("id").toString(),
                        obj.get("image").toString(), obj.getJSONArray("children"), obj.get("count").toString()));
            }
        } catch (Exception e) {
        }
    }

    final void loadCategories() {
        showLoading();
        String url = General.getInstance().getServerAddress();
        Request<String> jsonRequest = new ShopCategoriesRequest
                (this, Request.Method.POST, url, new CategoriesResponseListener(this), new CategoriesErrorListener(this));
        jsonRequest.setShouldCache(false);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(0,   -1, 1.0f));
        General.getInstance().addToRequestQueue(jsonRequest);
    }



    public void showCategoryTitle(String ct) {
        if (ct == null) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            currentCategoryName.setText(ct);
            returnCard.setOnClickListener(new CategoriesClickListener(this));
        }
    }


    public void setCategories(JSONArray cat) {
        this.categoriesJson = cat;
        populateList();
    }

    @Override
    public void onBackPressed() {

        if (!goBackCategory())
            super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_select_categories);


        isWoo = this.getIntent().getExtras().getBoolean("isWoo");



        String shopBlog = isWoo ? this.settings.getShopDisplay() : this.settings.getBlogDisplay();

        setupToolbar(this, getString(R.string.categories_shop).replace("xxxx", shopBlog));

        buildDrawerMenu();

        categoriesRecycler = findViewById(R.id.recyclerView);
        titleLayout = findViewById(R.id.cat_title_LL);
        currentCategoryName = findViewById(R.id.current_cat_name_tv);
        returnCard = findViewById(R.id.return_card);

        if (isWoo) {
            postType = this.settings.getShopPostType();
            taxonomy = this.settings.getShopTaxonomyApp();
        } else {
            postType = this.settings.getBlogPostTypeApp();
            taxonomy = this.settings.getBlogTaxonomyApp();
        }
        loadCategories();

    }

    public void populateList() {
        List<CategoryItem> items = new ArrayList<>();
        try {
            items.add(new CategoryItem(getString(R.string.all_of), "", "-2", "", null, ""));
            for (int i = 0; i < categoriesJson.length(); i++) {
                JSONObject obj = categoriesJson.getJSONObject(i);
                CategoryItem item = new CategoryItem(obj.get("title").toString(), obj.get("slug").toString(), obj.get("id").toString(),
                        obj.get("image").toString(), obj.getJSONArray("children"), obj.get("count").toString());
                items.add(item);
            }
            categoriesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            categoriesRecycler.setAdapter(new WooCategoryAdapter(this, items, isWoo));
        } catch (Exception e) {
        }
    }

    public boolean goBackCategory() {
        boolean result = true;
        try {
            List<CategoryItem> items = ((WooCategoryAdapter) categoriesRecycler.getAdapter()).items;

            if (sameCategories(items,this.categories))
                return false;

            if (categoriesRecycler.getAdapter() != null
                    && !((WooCategoryAdapter) categoriesRecycler.getAdapter()).popCategory()) {

               populateList();
            }
        } catch (Exception e) {
            return false;
        }
        return result;

    }

    boolean sameCategories(List<CategoryItem> a, List<CategoryItem> b){
        if (a.size() == b.size()){
            boolean result = true;
            for (int i = 0; i < a.size(); i++){
                CategoryItem l = a.get(i);
                CategoryItem r = b.get(i);
                if (!l.id.equalsIgnoreCase(r.id))
                    result = false;
            }
            return result;
        }
        return false;
    }
}
