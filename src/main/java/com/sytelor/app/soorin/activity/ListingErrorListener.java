package com.sytelor.app.soorin.activity;

/**
 * Reports listing request failures.
 */
class ListingErrorListener implements com.android.volley.Response.ErrorListener {
    final ListingActivity activity;
    final int page;
    final String query;

    ListingErrorListener(ListingActivity activity, int page, String query) {
        this.activity = activity;
        this.page = page;
        this.query = query;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only a page-1 failure shows the error view; a failed later page leaves the list shown,
        // and the freed pager asks for that page again on its next load.
        activity.loading = false;
        if(page == 1)
            activity.showError(new ListingCallbackRunnable(this));
        else
            activity.page = page - 1;
    }
}
