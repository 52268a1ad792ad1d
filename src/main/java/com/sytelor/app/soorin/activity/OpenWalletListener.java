/*
 * Starts the wallet screen from the drawer activity when the bound view is clicked, passing no
 * extras.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenWalletListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenWalletListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, WalletActivity.class);
        activity.startActivity(i);
    }
}
