/*
 * Clears the price range by emptying both fields and the activity's minPrice and maxPrice, hiding
 * the filter dot and restarting paging. It then fires the toggle's click handler, as the apply
 * listener does.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.General;

class ArchiveResetClickListener implements View.OnClickListener {

    final ArchiveActivity activity ;
    final EditText minPriceField;
    final EditText maxPriceField;

    ArchiveResetClickListener(ArchiveActivity activity, EditText minPriceField, EditText maxPriceField) {
        this.activity = activity;
        this.minPriceField = minPriceField;
        this.maxPriceField = maxPriceField;
    }

    @Override
    public void onClick(View v) {
        General.hideKeyboard(activity);
        minPriceField.setText("");
        maxPriceField.setText("");
        activity.priceFilterDot.setVisibility(View.GONE);
        // Empty strings match the "no bound" value that the apply listener tests with length() ==
        // 0.
        activity.minPrice = "";
        activity.maxPrice = "";
        activity.resetPaging();

        activity.priceFilterToggle.callOnClick();
    }
}
