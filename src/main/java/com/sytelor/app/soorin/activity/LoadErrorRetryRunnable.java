package com.sytelor.app.soorin.activity;

/**
 * Reloads the address from the error view.
 */
class LoadErrorRetryRunnable implements Runnable {
    final AddressResponseListener task;
    LoadErrorRetryRunnable(AddressResponseListener task) {
        this.task = task;
    }
    @Override
    public void run() {
        task.activity.requestAddress(task.type, task.autoSubmit);
    }
}
