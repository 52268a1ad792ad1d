package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network error on loading the page shows the error view with a retry that loads it again.
 */
class PageErrorListener implements Response.ErrorListener {

    final ActivitySimplePage activity;

    PageErrorListener(ActivitySimplePage activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read, and the retry calls loadPage again on the same activity.
        activity.showError(new Runnable() {
            @Override
            public void run() {
                activity.loadPage();
            }
        });
    }
}
