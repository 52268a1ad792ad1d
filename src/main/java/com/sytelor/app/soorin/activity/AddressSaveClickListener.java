/*
 * Starts the address submission when its view is tapped; a JSONException from submitAddress is
 * printed to the stack trace and not passed on.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import org.json.JSONException;

class AddressSaveClickListener implements View.OnClickListener {
    final ActivityAddresses addresses;
    AddressSaveClickListener(ActivityAddresses addresses) {
        this.addresses = addresses;
    }
    @Override
    public void onClick(View v) {
        try {
            addresses.submitAddress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
