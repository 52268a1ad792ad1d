package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Click handler that collapses the price filter panel.
 */
class ListingActionListener implements View.OnClickListener {

    final ListingActivity activity;

    ListingActionListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collapsePriceFilter();
    }
}
