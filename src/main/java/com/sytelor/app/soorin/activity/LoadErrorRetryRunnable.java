/*
 * Reruns requestAddress with the same address type and autoSubmit flag that the failed response
 * listener held.
 */
package com.sytelor.app.soorin.activity;

/**
 * Reloads the address from the error view.
 */
class LoadErrorRetryRunnable implements Runnable {
    final AddressResponseListener listener;
    LoadErrorRetryRunnable(AddressResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.requestAddress(listener.type, listener.autoSubmit);
    }
}
