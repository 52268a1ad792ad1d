/*
 * Shows a dialog on the profile screen for choosing between shipping and billing addresses. Each
 * card gets its own listener, built from this listener and the dialog, so the card can reach the
 * activity and close the dialog after opening the address screen.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class AddressMenuClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    AddressMenuClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click. Only the three child listeners keep a reference to
        // it.
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dialog_select_address);

        View dismissButton = dialog.findViewById(R.id.yes);
        dismissButton.setOnClickListener(new AddressDialogDismissClickListener(this, dialog));

        View shippingAddressCard = dialog.findViewById(R.id.card_shipping_address);
        shippingAddressCard.setOnClickListener(new ShippingAddressClickListener(this, dialog));

        View billingAddressCard = dialog.findViewById(R.id.card_billing_address);
        billingAddressCard.setOnClickListener(new BillingAddressClickListener(this, dialog));

        // The transparent window background replaces the default dialog frame, so only the
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
