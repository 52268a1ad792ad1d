/*
 * Retry action after a network failure while verifying an SMS code: resubmits the same code
 * through the verify screen.
 */
package com.sytelor.app.soorin.activity;

class RetryVerifyCodeRunnable implements Runnable {

    final VerifyCodeErrorListener listener;

    RetryVerifyCodeRunnable(VerifyCodeErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.verifyActivity.verifyCode(this.listener.code);
    }
}
