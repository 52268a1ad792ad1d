package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST-style request whose parameters describe the current listing filters.
 */
class ListingPostsRequest extends b.c.a.a.m {

    final ListingActivity activity;
    final int page;
    final String query;

    ListingPostsRequest(ListingActivity activity, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener, int page, String query) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
        this.query = query;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> parms = new HashMap<>();
        parms.put("action", "getListingPosts");
        parms.put("post_type", activity.postType);
        parms.put("taxonomy", activity.taxonomy);
        // in_stock is sent only while the in-stock filter is on.
        if (activity.inStock != null) {
            parms.put("in_stock", activity.inStock);
        }
        // The terms filter is left out when the slug is null or empty.
        if (activity.termSlug != null && activity.termSlug.length() > 0) {
            parms.put("terms", "" + activity.termSlug);
        }
        parms.put("isWoo", "" + activity.isWoo);
        parms.put("page", "" + page);
        // Search is sent only for a non-empty query.
        if (query != null && !query.equalsIgnoreCase("")) {
            parms.put("search", query);
        }
        // The price range applies only to shop listings.
        if (activity.isWoo) {
            parms.put("low_price", activity.lowPrice);
            parms.put("high_price", activity.highPrice);
        }
        parms.put("sort", "" + activity.sortOrder);
        return parms;
    }

}
