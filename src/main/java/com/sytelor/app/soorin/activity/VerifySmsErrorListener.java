/*
 * Handles a failed request for the SMS verification screen by passing showError a ContentRetryTask
 * built around this listener.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifySmsErrorListener implements Response.ErrorListener {
    final VerifySms verifySms;

    VerifySmsErrorListener(VerifySms verifySms) {
        this.verifySms = verifySms;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.verifySms.showError(new ContentRetryTask(this));
    }
}
