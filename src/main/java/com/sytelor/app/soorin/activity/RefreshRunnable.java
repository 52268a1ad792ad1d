/*
 * Retry action that reloads the comments on the activity held by the comments error listener.
 */
package com.sytelor.app.soorin.activity;

class RefreshRunnable implements Runnable {
    final CommentsErrorListener listener;

    RefreshRunnable(CommentsErrorListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        listener.activity.loadComments();
    }
}
