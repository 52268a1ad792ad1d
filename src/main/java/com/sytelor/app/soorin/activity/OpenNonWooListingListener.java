/*
 * Starts the listing screen from the drawer activity when the bound view is clicked.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenNonWooListingListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenNonWooListingListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ListingActivity.class);
        // Sets isWoo to false explicitly, whereas OpenListingListener sends no such extra.
        i.putExtra("isWoo", false);
        activity.startActivity(i);
    }
}
