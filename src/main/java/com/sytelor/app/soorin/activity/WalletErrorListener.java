/*
 * Handles a Volley failure by clearing any current error view and showing a new one whose retry
 * reloads the wallet.
 */
package com.sytelor.app.soorin.activity;

class WalletErrorListener implements com.android.volley.Response.ErrorListener {

    final WalletActivity activity;

    WalletErrorListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideError();
        activity.showError(new WalletRetry(this));
    }
}
