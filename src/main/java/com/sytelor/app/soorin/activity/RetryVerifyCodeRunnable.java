package com.sytelor.app.soorin.activity;

class RetryVerifyCodeRunnable implements Runnable {

    final VerifyCodeErrorListener outer;

    RetryVerifyCodeRunnable(VerifyCodeErrorListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.verifyActivity.verifyCode(this.outer.phone);
    }
}
