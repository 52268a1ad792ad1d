package com.sytelor.app.soorin.activity;

/**
 * Retry action that requests the splash settings again.
 */
class SplashHideProgressRunnable implements Runnable {

    final SplashConfigResponseListener owner;

    SplashHideProgressRunnable(SplashConfigResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestSettings();
    }
}
