/*
 * Retry action built by the settings response listener; it asks the splash activity for the
 * settings again.
 */
package com.sytelor.app.soorin.activity;

class SplashConfigRetryRunnable implements Runnable {

    final SplashConfigResponseListener owner;

    SplashConfigRetryRunnable(SplashConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestSettings();
    }
}
