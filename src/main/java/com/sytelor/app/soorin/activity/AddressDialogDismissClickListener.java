/*
 * Closes the dialog handed in at construction when the bound view is clicked, with no other
 * effect.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

class AddressDialogDismissClickListener implements View.OnClickListener {

    /**
     * The caller creates and owns the dialog; this listener only dismisses it.
     */
    final Dialog dialog;
    final AddressMenuClickListener parentListener;

    AddressDialogDismissClickListener(AddressMenuClickListener parentListener, Dialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
