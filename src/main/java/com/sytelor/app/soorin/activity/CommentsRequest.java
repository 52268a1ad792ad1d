/*
 * A Volley string request that posts the comment-fetch form for the post currently open in the
 * comments screen.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class CommentsRequest extends com.android.volley.toolbox.StringRequest {

    final CommentsActivity activity;

    CommentsRequest(CommentsActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getComment");
        params.put("postId", activity.postId);
        params.put("isWoo", activity.isWoo + "");
        return params;
    }
}
