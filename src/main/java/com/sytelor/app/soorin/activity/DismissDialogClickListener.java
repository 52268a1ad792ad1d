package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the comment and pay dialogs, and the close button of the tax and transport
 * notes. It only dismisses the dialog, and the parent reference is kept but not used here.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final Object parent;
    final Dialog dialog;

    DismissDialogClickListener(Object parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
