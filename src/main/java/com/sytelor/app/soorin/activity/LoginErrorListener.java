/*
 * When a login request fails, clears any error currently shown and displays the connection-failed
 * message on the login screen.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

class LoginErrorListener implements com.android.volley.Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideError();
        activity.showError(activity.getString(R.string.connection_failed));
    }
}
