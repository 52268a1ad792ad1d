/*
 * Resubmits the address from the error view after the server rejected a save; a JSONException from
 * submitAddress is only printed.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONException;

class SaveErrorRetryRunnable implements Runnable {
    final AddressSaveResponseListener task;
    SaveErrorRetryRunnable(AddressSaveResponseListener task){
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
