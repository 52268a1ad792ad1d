package com.sytelor.app.soorin.activity;

class VerifyCodeErrorListener implements b.c.a.r.a_2 {

    final VerifySms verifyActivity;
    final String phone;

    VerifyCodeErrorListener(VerifySms activityVerifySms, String str) {
        this.verifyActivity = activityVerifySms;
        this.phone = str;
    }

    @Override
    public void a(b.c.a.w error) {
        this.verifyActivity.showError(new RetryVerifyCodeRunnable(this));
    }
}
