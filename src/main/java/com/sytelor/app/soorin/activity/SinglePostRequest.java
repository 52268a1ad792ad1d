/*
 * A Volley string request asking for one post. Its form parameters name the getSinglePost action
 * and take the post id, post type and woo flag from the single-post activity.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class SinglePostRequest extends com.android.volley.toolbox.StringRequest {

    final SingleActivity activity;

    SinglePostRequest(SingleActivity activity,
                      int method,
                      String url,
                      com.android.volley.Response.Listener listener,
                      com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // All three values are read from the activity when Volley builds the body, so changes made
        // after construction but before sending are included.
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePost");
        params.put("postId", activity.postId);
        params.put("post_type", activity.postType);
        // Concatenation with an empty string sends the flag in its text form.
        params.put("isWoo", activity.woo + "");
        return params;
    }
}
