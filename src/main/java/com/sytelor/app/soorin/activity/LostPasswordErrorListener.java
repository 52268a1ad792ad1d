/*
 * Any network error on the password reset request shows a connection-failed message on
 * LoginActivity; hideError first clears any earlier error, and the VolleyError itself is ignored.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

class LostPasswordErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginActivity activity;

    LostPasswordErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideError();
        activity.showError(activity.getString(R.string.connection_failed));
    }
}
