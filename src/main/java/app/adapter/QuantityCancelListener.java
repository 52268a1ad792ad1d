package app.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the quantity dialog; closes it and leaves the cart unchanged.
 */
class QuantityCancelListener implements View.OnClickListener {
    final CartAdapter adapter;
    final Dialog dialog;

    QuantityCancelListener(CartAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed; no cart value is read or written here.
        this.dialog.dismiss();
    }
}
