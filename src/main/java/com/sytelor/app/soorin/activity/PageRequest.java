/*
 * Builds the Volley string request that loads one page. Volley calls getParams when it builds the
 * request body, so the page id is read from the activity when the request is sent, not when it is
 * constructed.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST body that requests the page activity.pageId.
 */
class PageRequest extends StringRequest {

    final ActivitySimplePage activity;

    PageRequest(ActivitySimplePage activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getPage");
        // The action name and the activity's current pageId are the only two fields sent.
        params.put("pageId", activity.pageId);
        return params;
    }
}
