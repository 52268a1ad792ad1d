/*
 * Turns one page of archive posts from the server into list items for the archive screen. The
 * reply must be a JSON array, and each element becomes a RelatedBlogItem. Price, offer and stock
 * fields are read only when the activity is in shop mode. Page 1 builds the list through
 * setupList, later pages append through the adapter, and a short page switches off the paginator.
 * The loading flag is cleared before any parsing.
 */
package com.sytelor.app.soorin.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.RelatedBlogItem;

class ArchiveResponseListener implements com.android.volley.Response.Listener<String> {
    final ArchiveActivity activity;
    final int page;

    ArchiveResponseListener(ArchiveActivity activity, int page) {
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
            // Created before parsing, so items holds only this page's items.
            activity.items = new ArrayList<>();
            JSONArray array = new JSONArray(response);
            received = array.length();
            for (int i = 0; i < array.length(); i++) {
                // Any failure on one element, such as a missing key, drops that element alone and
                // the loop goes on.
                try {
                    JSONObject o = array.getJSONObject(i);
                    String postTitle = o.get("title").toString();
                    String postId = o.get("id").toString();
                    String dateAdded = o.get("date").toString();
                    String dateText = o.get("human_diff").toString();
                    String img = o.get("image").toString();
                    String postType = o.get("post_type").toString();
                    // For blog posts inStock and specialOffer stay null and both prices stay empty
                    // strings.
                    String inStock = null;
                    // check if post type is woo commerce
                    String regPrice = "", price = "";
                    String specialOffer = null;
                    if (activity.isWoo) {
                        price = o.get("sale_price").toString();
                        regPrice = o.get("regular_price").toString();
                        specialOffer = o.get("special_offer").toString();
                        inStock = o.get("in_stock").toString();
                    }
                    RelatedBlogItem item = new RelatedBlogItem(activity.isWoo, postId, postTitle, img, postType, null, regPrice, price, specialOffer, inStock);
                    item.setDate(dateAdded);
                    item.setHumanDiff(dateText);
                    activity.items.add(item);
                } catch (Exception ignored) {
                }
            }
        } catch (JSONException e) {
            // A reply that is no array is a failed load, not an empty page.
            new ArchiveErrorListener(activity, page).onErrorResponse(null);
            return;
        }
        // Page 1 hands the new items to setupList; later pages append them to the existing
        // adapter.
        if (page == 1)
            activity.setupList();
        else
            activity.adapter.addItems(activity.items);
        // Fewer than 10 items sent marks the final page, for example 7 items ends paging.
        if (received < 10) {
            activity.paginator.setHasMoreDataToLoad(false);
            activity.allItemsLoaded = true;
        }
    }
}
