/*
 * Handles a failed comments request by hiding any current error view and showing a new one. Its
 * retry action is a CommentsReloadRunnable built from this listener.
 */
package com.sytelor.app.soorin.activity;

class CommentsErrorListener implements com.android.volley.Response.ErrorListener {

    final CommentsActivity activity;

    CommentsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideError();
        activity.showError(new CommentsReloadRunnable(this));
    }
}
