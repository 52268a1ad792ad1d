/*
 * Adapts a Runnable to a click listener, running it on the UI thread each time the view is
 * clicked.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class RunnableClickListener implements View.OnClickListener {
    final BaseDrawerActivity owner;
    final Runnable runnable;
    RunnableClickListener(BaseDrawerActivity owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }
    @Override
    public void onClick(View v) {
        runnable.run();
    }
}
