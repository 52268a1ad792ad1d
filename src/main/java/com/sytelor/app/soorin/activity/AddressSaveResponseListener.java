/*
 * Handles the server reply to an address save. A JSON status of true shows a saved toast and
 * closes the activity. Any other status, or a reply that cannot be parsed, shows the error view
 * with a retry that submits again.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class AddressSaveResponseListener implements com.android.volley.Response.Listener<String> {
    final ActivityAddresses activity;

    AddressSaveResponseListener(ActivityAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {
            JSONObject json = new JSONObject(response);
            // The status is compared as text ignoring case, so a boolean true and a string "TRUE"
            // both count as success.
            if(json.get("status").toString().equalsIgnoreCase("true")) {
                Toast.makeText(activity, R.string.successfully_saved, Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                activity.showError(new SaveErrorRetryRunnable(this));
            }
        } catch (Exception e) {
            activity.showError(new SaveErrorRunnable(this));
        }
    }

}
