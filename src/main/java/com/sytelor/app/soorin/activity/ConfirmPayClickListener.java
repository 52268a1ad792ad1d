package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

import app.adapter.CartAdapter;

/**
 * Yes button of the pay dialog. It closes the dialog and opens the checkout with the cart's items.
 */
class ConfirmPayClickListener implements View.OnClickListener {

    final ActivityCart cart;
    final Dialog dialog;

    ConfirmPayClickListener(ActivityCart cart, Dialog dialog) {
        this.cart = cart;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before checkout starts. The cart list's adapter must be a
        // CartAdapter, and its items are passed on as one JSON array string.
        dialog.dismiss();
        ActivityCart.openCheckout(cart, ((CartAdapter) cart.cartList.getAdapter()).toJsonArray().toString());
    }
}
