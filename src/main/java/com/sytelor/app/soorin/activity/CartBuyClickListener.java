package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

import app.adapter.CartAdapter;

import java.text.NumberFormat;

/**
 * Click handler for checkout that shows a confirm dialog with the formatted cart total.
 */
class CartBuyClickListener implements View.OnClickListener {

    final ActivityCart cart;

    CartBuyClickListener(ActivityCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View view) {
        String total;
        // With guest checkout set to "yes", no login is required.
        if (cart.settings.getGuestCheckout().equalsIgnoreCase("yes")) {
            // Without an adapter the total stays empty and the click stops at the empty check
            // below.
            if (cart.cartList.getAdapter() != null) {
                total = ((CartAdapter) cart.cartList.getAdapter()).totalPrice();
            } else {
                total = "";
            }
        } else {
            if (!cart.settings.isLogged()) {
                // The cart class name is stored so login can return here, and the checkout stops
                // until the user logs in.
                cart.settings.setActivity(cart.getClass().getName());
                Intent i = new Intent(cart, LoginActivity.class);
                cart.startActivity(i);
                return;
            }
            if (cart.cartList.getAdapter() != null) {
                total = ((CartAdapter) cart.cartList.getAdapter()).totalPrice();
            } else {
                total = "";
            }
        }
        // The total is a plain integer string; an empty total, when the list has no adapter, means
        // there is nothing to buy. For example, "1250000" formats as "1,250,000" in an English
        // locale.
        if (total.length() == 0) return;
        // Integer.parseInt throws NumberFormatException for a non-integer total or one above
        // 2,147,483,647, and nothing here catches it.
        String formattedTotal = NumberFormat.getInstance().format(Integer.parseInt(total));
        ActivityCart.openConfirmDialog(cart, formattedTotal);
    }
}
