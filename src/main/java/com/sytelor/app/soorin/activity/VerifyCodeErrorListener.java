package com.sytelor.app.soorin.activity;

class VerifyCodeErrorListener implements com.android.volley.Response.ErrorListener {

    final VerifySms verifyActivity;
    final String phone;

    VerifyCodeErrorListener(VerifySms activityVerifySms, String str) {
        this.verifyActivity = activityVerifySms;
        this.phone = str;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.verifyActivity.showError(new RetryVerifyCodeRunnable(this));
    }
}
