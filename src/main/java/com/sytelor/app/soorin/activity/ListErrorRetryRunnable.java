package com.sytelor.app.soorin.activity;

/**
 * Retries fetching the post.
 */
class ListErrorRetryRunnable implements Runnable {
    final SinglePostResponseListener listener;

    ListErrorRetryRunnable(SinglePostResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.fetchPost();
    }
}
