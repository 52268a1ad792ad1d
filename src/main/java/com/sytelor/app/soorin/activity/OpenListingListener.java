/*
 * Starts the listing screen from the drawer activity when the bound view is clicked.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenListingListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenListingListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike OpenNonWooListingListener, no isWoo extra is put on this intent.
        Intent i = new Intent(activity, ListingActivity.class);
        activity.startActivity(i);
    }
}
