/*
 * When run, calls recreate on the main activity, which destroys it and builds it again with the
 * current configuration.
 */
package com.sytelor.app.soorin.activity;

class RecreateRunnable implements Runnable {

    final MainActivity activity;

    RecreateRunnable(MainActivity activityMain) {
        this.activity = activityMain;
    }

    @Override
    public void run() {
        activity.recreate();
    }
}
