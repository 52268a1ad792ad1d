package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Reports archive request failures.
 */
class ArchiveErrorListener implements Response.ErrorListener {
    final ArchiveActivity activity;
    final int page;

    ArchiveErrorListener(ArchiveActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a page-1 failure shows the error view, whose retry loads the same page again; a
        // failed later page leaves the list shown, and the freed pager asks for that page again
        // on its next load.
        activity.loading = false;
        if(page == 1)
            activity.showError(new Runnable() {
                @Override
                public void run() {
                    activity.loadArchive(page);
                }
            });
        else
            activity.page = page - 1;
    }
}
