package com.sytelor.app.soorin.activity;

class RetryRunnable implements Runnable
{
    final OrdersResponseListener owner;

    RetryRunnable(OrdersResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadOrders();
    }
}
