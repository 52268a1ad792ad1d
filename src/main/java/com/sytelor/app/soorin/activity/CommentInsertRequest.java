/*
 * Volley string request that posts a new comment, with a form body built in getParams from the
 * activity's post and user data plus the comment text and rating.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class CommentInsertRequest extends com.android.volley.toolbox.StringRequest {

    final CommentsActivity activity;
    final String comment;
    final int rating;

    CommentInsertRequest(CommentsActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String comment, int rating) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads these parameters when it builds the body, so postId and the user settings
        // are taken at send time, not at construction.
        Map<String, String> params = new HashMap<String,String>();
        params.put("action", "insertComment");
        params.put("postId", activity.postId);
        params.put("userId", activity.settings.getUid());
        params.put("userNumber", activity.settings.getUserNumber());
        params.put("comment", comment);
        // The rating is sent only when isWoo is set, and otherwise the argument is ignored; for
        // example, a rating of 4 is sent as the string "4".
        if (activity.isWoo) {
            params.put("rating", "" + rating);
        }
        return params;
    }
}
