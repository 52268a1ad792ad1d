/*
 * Reacts to a failed address save by handing ActivityAddresses a retry action; the VolleyError is
 * not inspected, so every kind of failure gets the same retry.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;

/**
 * Any network error on saving the address offers a retry that resubmits the form.
 */
class AddressSaveErrorListener implements Response.ErrorListener {
    final ActivityAddresses activity;

    AddressSaveErrorListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showError(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.submitAddress();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
