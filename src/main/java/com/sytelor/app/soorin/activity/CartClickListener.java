/*
 * Opens the cart if guest checkout is enabled or the user is logged in. Otherwise it shows a
 * login-required toast and opens the login screen instead.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

class CartClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    CartClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        // The guest-checkout flag is compared to "yes" ignoring case. The logged-in check runs
        // only when that flag is off.
        if (activity.settings.getGuestCheckout().equalsIgnoreCase("yes")) {
            activity.startActivity(new Intent(activity, ActivityCart.class));
        } else if (activity.settings.isLogged()) {
            activity.startActivity(new Intent(activity, ActivityCart.class));
        } else {
            // On this path the cart is never opened, and the user goes straight to LoginActivity.
            Toast.makeText(activity, R.string.you_should_login_first, Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
