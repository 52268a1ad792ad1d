/*
 * Fetches the single post again after the product branch of SingleResponseListener failed.
 */
package com.sytelor.app.soorin.activity;

class SingleErrorRetryRunnable implements Runnable {
    final SingleResponseListener task;
    SingleErrorRetryRunnable(SingleResponseListener task){
        this.task = task;
    }
    @Override
    public void run() {
        task.activity.fetchPost();
    }
}
