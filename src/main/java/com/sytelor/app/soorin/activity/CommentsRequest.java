package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST body that requests the comments for activity.postId.
 */
class CommentsRequest extends b.c.a.a.m {

    final CommentsActivity activity;

    CommentsRequest(CommentsActivity activity, int method, String url, b.c.a.r.b_2<String> listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getComment");
        params.put("postId", activity.postId);
        // The boolean is sent as the text "true" or "false", and the server also uses it to decide
        // whether ratings are included.
        params.put("isWoo", activity.isWoo + "");
        return params;
    }
}
