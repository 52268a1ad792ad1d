/*
 * Retries a failed listing load with the same page and query that the error listener recorded.
 */
package com.sytelor.app.soorin.activity;

class ListingCallbackRunnable implements Runnable {
    final ListingErrorListener listener;
    ListingCallbackRunnable(ListingErrorListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.loadProducts(listener.page, listener.query);
    }
}
