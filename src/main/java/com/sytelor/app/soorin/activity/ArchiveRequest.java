/*
 * Builds the form parameters of an archive request from ArchiveActivity's current fields and the
 * page fixed at construction. Volley calls getParams when it sends the request. The filters sent
 * are therefore those on the activity at send time, while the page number stays the one passed in.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST-style request whose parameters describe the archive's term and its filters.
 */
class ArchiveRequest extends StringRequest {

    final ArchiveActivity activity;
    final int page;

    ArchiveRequest(ArchiveActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parms = new HashMap<>();
        parms.put("action", "getArchive");
        parms.put("post_type", activity.postType);
        parms.put("taxonomy", activity.taxonomy);
        // A null or empty term slug leaves the "terms" key out, so no term parameter is sent.
        if (activity.termSlug != null && activity.termSlug.length() > 0) {
            parms.put("terms", "" + activity.termSlug);
        }
        parms.put("isWoo", "" + activity.isWoo);
        // Numbers become strings by concatenation; for example, a page of 3 is sent as "3".
        parms.put("page", "" + page);
        // author_id is sent only for a vendor's archive.
        if (activity.authorId != null) {
            parms.put("author_id", activity.authorId);
        }
        if (activity.inStockFilter != null) {
            parms.put("in_stock", activity.inStockFilter);
        }
        parms.put("low_price", activity.minPrice);
        parms.put("high_price", activity.maxPrice);
        parms.put("sort", "" + activity.sortOrder);
        return parms;
    }

}
