package com.sytelor.app.soorin.activity;

import com.android.volley.Response;

/**
 * Fills the address form from the server's reply; an unreadable reply shows a retry that loads
 * the address again.
 */
class AddressResponseListener implements Response.Listener<String> {
    final ActivityAddresses activity;
    final boolean autoSubmit;
    final String type;

    AddressResponseListener(ActivityAddresses activity, boolean autoSubmit, String type) {
        this.activity = activity;
        this.autoSubmit = autoSubmit;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // The error panel is hidden first, so a good reply clears an earlier failure.
        activity.hideError();
        try {
            activity.populateFields(response, autoSubmit);
        } catch (Exception e) {
            // Any exception from populateFields, not only a JSON error, shows this retry.
            activity.showError(new LoadErrorRetryRunnable(this));
        }
    }

}
