package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Number-change error handler. It keeps both numbers so that the retry resends exactly the same
 * request.
 */
class VerifyErrorListener implements Response.ErrorListener {
    final VerifySms activity;
    final String oldNumber;
    final String newNumber;

    VerifyErrorListener(VerifySms a, String old, String n) {
        activity = a;
        oldNumber = old;
        newNumber = n;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showError(new VerifyRetryRunnable(this));
    }
}
