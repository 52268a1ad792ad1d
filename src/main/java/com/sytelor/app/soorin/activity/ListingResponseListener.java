/*
 * Turns one page of listing results into product items. The reply is a JSON object whose response
 * array holds the posts, parsed as in the archive listener. Its categories array is kept once,
 * from page 1, to enable the category filter. Page 1 replaces the shown list, later pages append
 * to the adapter, and a short or unread page ends paging.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.RelatedBlogItem;

class ListingResponseListener implements com.android.volley.Response.Listener<String> {

    final ListingActivity activity;
    final int page;

    ListingResponseListener(ListingActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        activity.loading = false;
        activity.hideError();
        // The items the server sent, skipped ones included
        int received = 0;
        try {
            JSONObject json = new JSONObject(response);
            // A fresh list for each reply, so the page-1 refresh or the later append sees only
            // this page's items.
            activity.productList = new ArrayList<>();
            JSONArray array = json.getJSONArray("response");
            received = array.length();
            for (int i = 0; i < array.length(); i++) {
                // An element that lacks a key or has a wrong type is dropped alone and the loop
                // goes on.
                try {
                    JSONObject o = array.getJSONObject(i);
                    String postTitle = o.get("title").toString();
                    String postId = o.get("id").toString();
                    String dateAdded = o.get("date").toString();
                    String dateText = o.get("human_diff").toString();
                    String img = o.get("image").toString();
                    String postType = o.get("post_type").toString();
                    String inStock = null;
                    // check if post type is woo commerce
                    String regPrice = "", price = "";
                    String specialOffer = null;
                    // Shop-only fields; for blog posts the prices stay empty strings and
                    // specialOffer and inStock stay null.
                    if (activity.isWoo) {
                        price = o.get("sale_price").toString();
                        regPrice = o.get("regular_price").toString();
                        specialOffer = o.get("special_offer").toString();
                        inStock = o.get("in_stock").toString();
                    }
                    RelatedBlogItem item = new RelatedBlogItem(activity.isWoo, postId, postTitle, img, postType, null, regPrice, price, specialOffer, inStock);
                    item.setDate(dateAdded);
                    item.setHumanDiff(dateText);
                    activity.productList.add(item);
                } catch (Exception ignored) {
                }
            }
            // Categories are taken only from page 1 and only while none are stored, so a later
            // page-1 reply keeps the first set and the click listener is attached once.
            if (page == 1 && activity.categoriesJson == null) {
                activity.categoriesJson = json.getJSONArray("categories");
                activity.findViewById(R.id.category_filter_ll).setOnClickListener(new ListingCategoryFilterClickListener(this));
            }
        } catch (JSONException e) {
            // A parse failure is only printed; the code below still runs with whatever productList
            // holds.
            e.printStackTrace();
        }
        if (activity.productList != null) {
            // Page 1 rebuilds the shown list through refreshProductList; other pages append
            // through the adapter.
            if (page == 1)
                activity.refreshProductList();
            else
                activity.productAdapter.addItems(activity.productList);
        }
        // A page with fewer than 10 items sent, or none read, is taken as the last one and stops
        // further paging.
        if (activity.productList == null || received < 10) {
            // endReached is what PagingCallbacks reports from hasLoadedAllItems, so the paginator
            // stops asking for more.
            activity.pagination.setHasMoreDataToLoad(false);
            activity.endReached = true;
        }
    }

}
