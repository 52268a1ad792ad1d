/*
 * Handles a network-level failure of a comment submission by showing the activity's error view
 * with a retry that resends the same comment and rating.
 */
package com.sytelor.app.soorin.activity;

class CommentErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentsActivity activity;
    /**
     * The comment and rating are kept only so the retry can resubmit them unchanged.
     */
    final String comment;
    final int rating;

    CommentErrorListener(CommentsActivity activity, String comment, int rating) {
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showError(new CommentErrorRetry(this));
    }
}
