package com.sytelor.app.soorin.activity;

/**
 * Retry action that starts splash loading again.
 */
class SplashRetryRunnable implements Runnable {

    final SplashActivity activity;

    SplashRetryRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Calls startLoading, not requestSettings as the other two splash retries do.
        activity.startLoading();
    }
}
