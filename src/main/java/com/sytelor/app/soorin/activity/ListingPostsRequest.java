/*
 * Form body for the listing request, read from the activity's filter state when Volley sends it,
 * so filters set after construction still apply. Only page and query are fixed for each request.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ListingPostsRequest extends com.android.volley.toolbox.StringRequest {

    final ListingActivity activity;
    final int page;
    final String query;

    ListingPostsRequest(ListingActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int page, String query) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
        this.query = query;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parms = new HashMap<>();
        parms.put("action", "getListingPosts");
        parms.put("post_type", activity.postType);
        parms.put("taxonomy", activity.taxonomy);
        // Optional filters are left out rather than sent empty: in_stock when null, terms when
        // null or empty, and search when null or empty.
        if (activity.inStock != null) {
            parms.put("in_stock", activity.inStock);
        }
        if (activity.categorySlug != null && activity.categorySlug.length() > 0) {
            parms.put("terms", "" + activity.categorySlug);
        }
        parms.put("isWoo", "" + activity.isWoo);
        parms.put("page", "" + page);
        if (query != null && !query.equalsIgnoreCase("")) {
            parms.put("search", query);
        }
        // Price bounds are sent only in shop mode; sort is always sent, as the text of sortOrder.
        if (activity.isWoo) {
            parms.put("low_price", activity.minPrice);
            parms.put("high_price", activity.maxPrice);
        }
        parms.put("sort", "" + activity.sortOrder);
        return parms;
    }

}
