/*
 * Calls the same expandPriceFilter as the open listener, giving a second control the same effect
 * on ListingActivity's price filter.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ListingPriceFilterReopenClickListener implements View.OnClickListener {

    final ListingActivity activity;

    ListingPriceFilterReopenClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandPriceFilter();
    }
}
