/*
 * Dismisses the dialog it was given when its view is clicked. The dialog is fixed at construction,
 * so each dialog needs its own listener.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

class SupportDialogDismissClickListener implements View.OnClickListener {
    final ShowDialogClickListener parent;
    final Dialog dialog;

    SupportDialogDismissClickListener(ShowDialogClickListener showDialogClickListener, Dialog dialog) {
        this.parent = showDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
