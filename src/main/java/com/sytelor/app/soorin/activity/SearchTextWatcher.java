/*
 * Reloads the unfiltered listing from page 1 when the search field is emptied; other text changes
 * trigger nothing here.
 */
package com.sytelor.app.soorin.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sytelor.app.soorin.utils.General;

class SearchTextWatcher implements TextWatcher {

    final ListingActivity activity;

    SearchTextWatcher(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Fires on every edit that leaves the field empty, including setText with an empty string,
        // so each such edit starts a new page-1 load.
        if (text.length() == 0) {
            activity.searchQuery = "";
            activity.page = 1;
            activity.loadProducts(activity.page, activity.searchQuery);
            General.hideKeyboard(activity);
        }
    }
}
