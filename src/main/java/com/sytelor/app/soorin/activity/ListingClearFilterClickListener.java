/*
 * Resets the listing: calls applySearch with null for both arguments, then replaces the selected
 * categories with a new empty list.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.ArrayList;

class ListingClearFilterClickListener implements View.OnClickListener {
    final ListingActivity activity;
    ListingClearFilterClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applySearch(null, null);
        activity.selectedCategories = new ArrayList<>();
    }
}
