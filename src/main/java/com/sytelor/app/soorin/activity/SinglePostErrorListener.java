/*
 * Handles any error while fetching a single post by showing the error view with a retry.
 */
package com.sytelor.app.soorin.activity;

class SinglePostErrorListener implements com.android.volley.Response.ErrorListener {

    final SingleActivity activity;

    SinglePostErrorListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Hides the error view before showing it again with a new retry action, which fetches the
        // post through this listener.
        activity.hideError();
        activity.showError(new SinglePostRetryRunnable(this));
    }
}
