/*
 * Resubmits the address after a save reply could not be handled; a JSONException from
 * submitAddress is printed and not rethrown.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONException;

class SaveErrorRunnable implements Runnable {
    final AddressSaveResponseListener task;
    SaveErrorRunnable(AddressSaveResponseListener task) {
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
