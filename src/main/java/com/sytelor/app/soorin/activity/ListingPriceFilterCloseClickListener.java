/*
 * Collapses ListingActivity's price filter on click; the activity, not this class, keeps whether
 * the filter is open.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ListingPriceFilterCloseClickListener implements View.OnClickListener {

    final ListingActivity activity;

    ListingPriceFilterCloseClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.collapsePriceFilter();
    }
}
