package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network error on loading the address offers a retry that loads the same type again.
 */
class AddressErrorListener implements Response.ErrorListener {
    final ActivityAddresses activity;
    final String type;
    final boolean autoSubmit;

    AddressErrorListener(ActivityAddresses activity, String type, boolean autoSubmit) {
        this.activity = activity;
        this.type = type;
        this.autoSubmit = autoSubmit;
    }

    /**
     * The error is not inspected, so timeouts and server errors get the same retry.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showError(new Runnable() {
            @Override
            public void run() {
                // The retry reuses the first type and autoSubmit flag.
                activity.requestAddress(type, autoSubmit);
            }
        });
    }
}
