/*
 * For any network error from the code-verification request, this shows the activity's error view
 * with a retry action. It keeps the username and code so the retry resends exactly the same
 * values.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifyErrorListener implements Response.ErrorListener {
    final VerifySms activity;
    final String username;
    final String code;

    VerifyErrorListener(VerifySms activity, String username, String code) {
        this.activity = activity;
        this.username = username;
        this.code = code;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showError(new VerifyRetryRunnable(this));
    }
}
