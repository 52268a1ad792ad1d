package com.sytelor.app.soorin.activity;

/**
 * Wraps a stored call so it can be posted and run later with the saved phone number and extra value.
 */
class DeferredCall implements Runnable {
    final LoginResponseListener3 target;

    DeferredCall(LoginResponseListener3 target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.activity.submitNumberChange(this.target.phoneNumber, this.target.extra);
    }
}
