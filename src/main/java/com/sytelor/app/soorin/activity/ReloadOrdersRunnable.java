/*
 * Retry action for the orders list: it reaches the activity through the error listener and loads
 * the orders again.
 */
package com.sytelor.app.soorin.activity;

class ReloadOrdersRunnable implements Runnable {

    final OrdersErrorListener errorListener;

    ReloadOrdersRunnable(OrdersErrorListener holder) {
        this.errorListener = holder;
    }

    @Override
    public void run() {
        errorListener.activity.loadOrders();
    }
}
