/*
 * Starts the last-orders screen from the drawer activity when the bound view is clicked, with no
 * extras on the intent.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenLastOrdersListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenLastOrdersListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ActivityLastOrders.class);
        activity.startActivity(i);
    }
}
