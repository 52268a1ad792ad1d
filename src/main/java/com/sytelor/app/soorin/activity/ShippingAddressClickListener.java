package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens the address screen in shipping mode, then closes the chooser dialog.
 */
class ShippingAddressClickListener implements View.OnClickListener {

    final Dialog dialog;
    final AddressMenuClickListener parentListener;

    ShippingAddressClickListener(AddressMenuClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parentListener.activity, ActivityAddresses.class);
        // ActivityAddresses reads "type". The values used here are "shipping" and "billing".
        intent.putExtra("type", "shipping");
        parentListener.activity.startActivity(intent);
        // The dialog is dismissed after the activity starts, so it is gone when the user returns.
        dialog.dismiss();
    }
}
