package com.sytelor.app.soorin.activity;

/**
 * Retry action that reloads the comments.
 */
class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        listener.activity.loadComments();
    }
}
