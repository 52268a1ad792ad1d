package com.sytelor.app.soorin.activity;

/**
 * Runnable that starts splash loading once the posted delay ends.
 */
class SplashDelayRunnable implements Runnable {

    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startLoading();
    }
}
