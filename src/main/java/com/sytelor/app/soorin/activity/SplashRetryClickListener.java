/*
 * Click listener that runs the Runnable it was built with each time the view is tapped, so any
 * retry step can be attached to a button.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class SplashRetryClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Runnable action;

    SplashRetryClickListener(SplashActivity splashActivity, Runnable runnable) {
        this.activity = splashActivity;
        this.action = runnable;
    }

    @Override
    public void onClick(View view) {
        this.action.run();
    }
}
