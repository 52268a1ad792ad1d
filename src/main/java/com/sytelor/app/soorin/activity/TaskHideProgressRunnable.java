package com.sytelor.app.soorin.activity;

/**
 * Retry action that requests the splash settings again.
 */
class TaskHideProgressRunnable implements Runnable {

    final SplashErrorHandler owner;

    TaskHideProgressRunnable(SplashErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestSettings();
    }
}
