/*
 * Retry action after an unreadable verification reply: resubmits the code held by the response
 * listener through the verify screen.
 */
package com.sytelor.app.soorin.activity;

class RetryVerifyRunnable implements Runnable {

    final VerifyCodeResponseListener listener;

    RetryVerifyRunnable(VerifyCodeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.verifyActivity.verifyCode(this.listener.code);
    }
}
