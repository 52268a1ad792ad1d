package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Copies the billing address into the shipping form: loads the billing address and saves it
 * straight back under the current type.
 */
class RequestBillingClickListener implements View.OnClickListener {
    final ActivityAddresses addresses;
    RequestBillingClickListener(ActivityAddresses addresses) {
        this.addresses = addresses;
    }
    @Override
    public void onClick(View v) {
        // Always requests "billing" with the flag true, whatever view was clicked.
        addresses.requestAddress("billing", true);
    }
}
