/*
 * Turns the in-stock switch into the activity's stock filter value and restarts paging so the list
 * follows the new filter.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;

class ArchiveCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ArchiveActivity activity;

    ArchiveCheckedListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking stores null rather than "false", so the filter value is cleared instead of
        // set to an opposite value.
        activity.inStockFilter = isChecked ? "true" : null;
        activity.resetPaging();
    }
}
