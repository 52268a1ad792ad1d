package com.sytelor.app.soorin.activity;

/**
 * Retries fetching the post.
 */
class ListErrorRetryRunnable implements Runnable {
    final SinglePostResponseListener task;

    ListErrorRetryRunnable(SinglePostResponseListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.fetchPost();
    }
}
