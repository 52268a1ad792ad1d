/*
 * Applies the typed price range to the archive by trimming and normalizing both fields into the
 * activity's minPrice and maxPrice. It then shows the filter dot if either bound is set, restarts
 * paging and fires the toggle's click handler.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.Codec;
import com.sytelor.app.soorin.utils.General;

class ArchiveFilterClickListener implements View.OnClickListener {

    final ArchiveActivity activity ;
    final EditText minPriceField;
    final EditText maxPriceField;

    ArchiveFilterClickListener(ArchiveActivity activity, EditText minPriceField, EditText maxPriceField) {
        this.activity = activity;
        this.minPriceField = minPriceField;
        this.maxPriceField = maxPriceField;
    }

    @Override
    public void onClick(View v) {
        General.hideKeyboard(activity);
        activity.minPrice = Codec.normalize(minPriceField.getText().toString().trim());
        activity.maxPrice = Codec.normalize(maxPriceField.getText().toString().trim());
        // The dot stays hidden only when both normalized values are empty; for example, a min of
        // "" and a max of "500" shows it.
        activity.priceFilterDot.setVisibility((activity.minPrice.length() == 0 && activity.maxPrice.length() == 0) ? View.GONE : View.VISIBLE);
        activity.resetPaging();

        // Simulates a tap on the toggle so whatever it does on a click runs after the new range is
        // applied.
        activity.priceFilterToggle.callOnClick();
    }
}
