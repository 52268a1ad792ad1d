package com.sytelor.app.soorin.activity;

class RetryVerifyRunnable implements Runnable {

    final VerifyCodeResponseListener outer;

    RetryVerifyRunnable(VerifyCodeResponseListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.verifyActivity.verifyCode(this.outer.phone);
    }
}
