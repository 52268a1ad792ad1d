/*
 * Opens the last-orders screen from the cart when the user is logged in. Otherwise it stores the
 * cart's class name in settings and opens the login screen instead.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class UnpaidOrdersClickListener implements View.OnClickListener {
    final ActivityCart cart;

    UnpaidOrdersClickListener(ActivityCart activityCart) {
        this.cart = activityCart;
    }

    @Override
    public void onClick(View view) {
        if (this.cart.settings.isLogged()) {
            this.cart.startActivity(new Intent(this.cart, ActivityLastOrders.class));
            return;
        }
        this.cart.settings.setActivity(this.cart.getClass().getName());
        Intent intent = new Intent(this.cart, LoginActivity.class);
        this.cart.startActivity(intent);
    }
}
