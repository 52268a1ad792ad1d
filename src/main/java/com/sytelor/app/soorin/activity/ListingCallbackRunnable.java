package com.sytelor.app.soorin.activity;

/**
 * Retries the same page and query that failed.
 */
class ListingCallbackRunnable implements Runnable {
    final ListingErrorListener task;
    ListingCallbackRunnable(ListingErrorListener task){
        this.task = task;
    }
    @Override
    public void run() {
        task.activity.loadProducts(task.page, task.query);
    }
}
