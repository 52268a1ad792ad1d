package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network error on the downloads request shows the error view with a retry that reloads the
 * list.
 */
class DownloadsErrorListener implements Response.ErrorListener {

    final ActivityDownloads activity;

    DownloadsErrorListener(ActivityDownloads activityDownloads) {
        this.activity = activityDownloads;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read, so every kind of failure gives the same retry, which calls
        // loadDownloads again.
        this.activity.showError(new Runnable() {
            @Override
            public void run() {
                activity.loadDownloads();
            }
        });
    }
}
