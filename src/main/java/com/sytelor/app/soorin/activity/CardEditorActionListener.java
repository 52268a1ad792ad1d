package com.sytelor.app.soorin.activity;

import android.app.Dialog;

/**
 * Lets the keyboard action submit the card dialog.
 */
class CardEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final BaseDrawerActivity owner;
    final Dialog dialog;

    CardEditorActionListener(BaseDrawerActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent keyEvent) {
        // Action id 3 is the search IME action; it is handled like tapping the yes_card button.
        if (actionId == 3) {
            dialog.findViewById(com.sytelor.app.soorin.demo.R.id.yes_card).callOnClick();
            return true;
        }
        return false;
    }
}
