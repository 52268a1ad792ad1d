/*
 * Clears the listing screen's price filter. It empties both inputs and the stored bounds, hides
 * the indicator dot, then fires the search and price-filter click handlers so they run with no
 * bounds.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.General;

class FilterClearListener implements View.OnClickListener {

    final ListingActivity activity;

    final EditText minPriceInput;

    final EditText maxPriceInput;

    FilterClearListener(ListingActivity activity, EditText minPriceInput, EditText maxPriceInput) {
        this.activity = activity;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
    }

    @Override
    public void onClick(View view) {
        General.hideKeyboard(activity);
        minPriceInput.setText("");
        maxPriceInput.setText("");
        activity.priceFilterDot.setVisibility(View.GONE);
        // The bounds are reset to empty strings, not null, which matches the emptiness check used
        // when a filter is applied.
        activity.minPrice = "";
        activity.maxPrice = "";
        activity.searchBtn.callOnClick();
        activity.priceFilterTv.callOnClick();
    }
}
