package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Restores the last archived cart before reloading, so the list shows the restored items.
 */
class CartRefreshClickListener implements View.OnClickListener {
    final ActivityCart cart;

    CartRefreshClickListener(ActivityCart activityCart) {
        this.cart = activityCart;
    }

    @Override
    public void onClick(View view) {
        this.cart.settings.restoreCart();
        this.cart.loadCartItems();
    }
}
