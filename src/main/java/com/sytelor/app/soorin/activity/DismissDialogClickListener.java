package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the comment dialog. It only dismisses the dialog, and the parent reference is
 * kept but not used here.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final CommentDialogClickListener dialogListener;
    final Dialog dialog;

    DismissDialogClickListener(CommentDialogClickListener parent, Dialog commentDialog) {
        dialogListener = parent;
        dialog = commentDialog;
    }

    @Override
    public void onClick(View rw) {
        dialog.dismiss();
    }
}
