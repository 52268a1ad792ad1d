/*
 * Applies the price range typed into two inputs of the listing screen. It stores both bounds on
 * the activity, toggles the filter indicator dot, then fires the screen's existing search and
 * price-filter click handlers.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.Codec;
import com.sytelor.app.soorin.utils.General;

class FilterApplyListener implements View.OnClickListener {

    final ListingActivity activity;

    final EditText minPriceInput;

    final EditText maxPriceInput;

    FilterApplyListener(ListingActivity activity, EditText minPriceInput, EditText maxPriceInput) {
        this.activity = activity;
        this.minPriceInput = minPriceInput;
        this.maxPriceInput = maxPriceInput;
    }

    @Override
    public void onClick(View view) {
        General.hideKeyboard(activity);
        // Each bound is trimmed, then passed through Codec.normalize, and the result replaces the
        // activity's stored value.
        activity.minPrice = Codec.normalize(minPriceInput.getText().toString().trim());
        activity.maxPrice = Codec.normalize(maxPriceInput.getText().toString().trim());
        // The dot stays visible if either bound is set, e.g. min 1000 with max empty; it is hidden
        // only when both are empty.
        if (activity.minPrice.length() == 0 && activity.maxPrice.length() == 0) {
            activity.priceFilterDot.setVisibility(View.GONE);
        } else {
            activity.priceFilterDot.setVisibility(View.VISIBLE);
        }
        // Both bounds must already be stored here, because these calls reuse the click handlers
        // bound to the search button and the price filter label.
        activity.searchBtn.callOnClick();
        activity.priceFilterTv.callOnClick();
    }
}
