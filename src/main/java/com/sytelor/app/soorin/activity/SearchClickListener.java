/*
 * Starts a fresh product search on the listing screen, using the text in its search field.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import com.sytelor.app.soorin.utils.General;

class SearchClickListener implements View.OnClickListener {

    final ListingActivity activity;

    SearchClickListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchQuery = activity.searchEt.getText().toString();
        // Resetting to page 1 makes a new query load from the start. The query and page are stored
        // on the activity before loadProducts receives them.
        activity.page = 1;
        General.hideKeyboard(activity);
        activity.loadProducts(activity.page, activity.searchQuery);
        activity.searchEt.clearFocus();
    }
}
