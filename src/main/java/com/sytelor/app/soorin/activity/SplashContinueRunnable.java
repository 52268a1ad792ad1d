/*
 * Runnable that continues the splash flow by calling the activity's requestSettings.
 */
package com.sytelor.app.soorin.activity;

class SplashContinueRunnable implements Runnable {
    final SplashActivity activity;

    SplashContinueRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void run() {
        this.activity.requestSettings();
    }
}
