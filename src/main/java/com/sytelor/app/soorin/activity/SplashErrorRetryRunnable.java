/*
 * Retry action built by the splash error handler; it asks the same activity for the settings
 * again.
 */
package com.sytelor.app.soorin.activity;

class SplashErrorRetryRunnable implements Runnable {

    final SplashErrorHandler owner;

    SplashErrorRetryRunnable(SplashErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestSettings();
    }
}
