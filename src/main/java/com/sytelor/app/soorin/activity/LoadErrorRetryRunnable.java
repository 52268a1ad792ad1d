package com.sytelor.app.soorin.activity;

import org.json.JSONException;

/**
 * Resubmits the address from the error view.
 */
class LoadErrorRetryRunnable implements Runnable {
    final AddressResponseListener task;
    LoadErrorRetryRunnable(AddressResponseListener task) {
        this.task = task;
    }
    @Override
    public void run() {
        try {
            task.activity.submitAddress();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
