/*
 * Decides where the checkout button leads. When guest checkout is on or the user is logged in, it
 * opens the cart; otherwise it toasts a login reminder and opens the login screen.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

class CheckoutClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;

    CheckoutClickListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // "yes" is compared ignoring case, so "YES" also allows guests, and that check comes
        // before the login check.
        if (this.activity.settings.getGuestCheckout().equalsIgnoreCase("yes")) {
            intent = new Intent(this.activity, ActivityCart.class);
        } else if (this.activity.settings.isLogged()) {
            intent = new Intent(this.activity, ActivityCart.class);
        } else {
            Toast.makeText(this.activity, R.string.you_should_login_first, Toast.LENGTH_SHORT).show();
            intent = new Intent(this.activity, LoginActivity.class);
        }
        // One startActivity covers all three branches. In the login case the toast is shown first,
        // then the login screen opens.
        this.activity.startActivity(intent);
    }
}
