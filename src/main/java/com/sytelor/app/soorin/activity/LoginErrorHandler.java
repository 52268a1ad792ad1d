/*
 * On any network error from the login request, shows the login activity's error view with a retry
 * task that requests the SMS code again.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorHandler implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.showError(new LoginRetryTask(this));
    }
}
