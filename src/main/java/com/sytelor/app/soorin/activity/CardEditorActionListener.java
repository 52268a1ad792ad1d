/*
 * Lets the keyboard's search key submit a dialog's card entry by clicking that dialog's yes_card
 * view; other editor actions are left to default handling.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;

class CardEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final BaseDrawerActivity owner;
    final Dialog dialog;

    CardEditorActionListener(BaseDrawerActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent keyEvent) {
        // The search IME action is handled like tapping the yes_card button.
        if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
            dialog.findViewById(com.sytelor.app.soorin.demo.R.id.yes_card).callOnClick();
            // Returning true marks the action consumed, so the keyboard does not process it
            // further.
            return true;
        }
        return false;
    }
}
