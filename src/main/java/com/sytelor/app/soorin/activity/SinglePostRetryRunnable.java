/*
 * Retry action for the single post: it reaches the activity through the error listener and fetches
 * the post again.
 */
package com.sytelor.app.soorin.activity;

class SinglePostRetryRunnable implements Runnable {
    final SinglePostErrorListener listener;

    SinglePostRetryRunnable(SinglePostErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.fetchPost();
    }
}
