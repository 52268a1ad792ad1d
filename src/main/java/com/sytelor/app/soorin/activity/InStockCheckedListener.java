/*
 * Toggles the listing's in-stock filter and reruns the search by clicking the search button.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;

class InStockCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ListingActivity activity;

    InStockCheckedListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked stores the string true; unchecked stores null, which leaves the in_stock
        // parameter out of ListingPostsRequest entirely.
        if (isChecked)
            activity.inStock = "true";
        else
            activity.inStock = null;
        activity.searchBtn.callOnClick();
    }
}
