/*
 * Expands ListingActivity's price filter on click, without checking whether it is already open.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ListingPriceFilterOpenClickListener implements View.OnClickListener {
    final ListingActivity activity;
    ListingPriceFilterOpenClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandPriceFilter();
    }
}
