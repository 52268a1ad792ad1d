/*
 * Fetches the single post again after the blog branch of SingleResponseListener failed.
 */
package com.sytelor.app.soorin.activity;

class SingleErrorRunnable implements Runnable {
    final SingleResponseListener task;
    SingleErrorRunnable(SingleResponseListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.fetchPost();
    }
}
