/*
 * When run, calls recreate on the main activity so it is destroyed and rebuilt with the current
 * configuration and resources.
 */
package com.sytelor.app.soorin.activity;

class RecreateActivityRunnable implements Runnable {

    final MainActivity activity;

    RecreateActivityRunnable(MainActivity activityMain) {
        this.activity = activityMain;
    }

    @Override
    public void run() {
        activity.recreate();
    }
}
