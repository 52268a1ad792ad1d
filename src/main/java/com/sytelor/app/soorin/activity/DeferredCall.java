package com.sytelor.app.soorin.activity;

/**
 * Wraps a stored call so it can be posted and run later with the saved phone number and code.
 */
class DeferredCall implements Runnable {
    final VerifySmsResponseListener target;

    DeferredCall(VerifySmsResponseListener target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.activity.loginWithCode(this.target.phoneNumber, this.target.code);
    }
}
