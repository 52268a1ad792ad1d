/*
 * Opens the address list with "type" set to "billing" from the address-choice dialog, then closes
 * that dialog. It follows the same flow as the shipping card's listener.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class BillingAddressClickListener implements View.OnClickListener {

    final Dialog dialog;
    final AddressMenuClickListener parentListener;

    BillingAddressClickListener(AddressMenuClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parentListener.activity, ActivityAddresses.class);
        intent.putExtra("type", "billing");
        parentListener.activity.startActivity(intent);
        // The dialog is dismissed after the start call, so it is gone when the user comes back to
        // the profile screen.
        dialog.dismiss();
    }
}
