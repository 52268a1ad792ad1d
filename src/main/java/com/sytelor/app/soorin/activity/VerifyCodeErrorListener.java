/*
 * When a network failure occurs while verifying a code, shows the verify screen's error state with
 * a retry. The code is kept here so the retry runnable can resubmit the same code.
 */
package com.sytelor.app.soorin.activity;

class VerifyCodeErrorListener implements com.android.volley.Response.ErrorListener {

    final VerifySms verifyActivity;
    final String code;

    VerifyCodeErrorListener(VerifySms activityVerifySms, String code) {
        this.verifyActivity = activityVerifySms;
        this.code = code;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.verifyActivity.showError(new RetryVerifyCodeRunnable(this));
    }
}
