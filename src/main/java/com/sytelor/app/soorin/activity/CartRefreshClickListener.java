package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Refreshes the session before reloading, so the cart reads the new session.
 */
class CartRefreshClickListener implements View.OnClickListener {
    final ActivityCart cart;

    CartRefreshClickListener(ActivityCart activityCart) {
        this.cart = activityCart;
    }

    @Override
    public void onClick(View view) {
        this.cart.settings.refreshSession();
        this.cart.loadCartItems();
    }
}
