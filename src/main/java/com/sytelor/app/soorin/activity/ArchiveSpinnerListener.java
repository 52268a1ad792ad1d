/*
 * Maps the chosen sort spinner entry to the activity's sort order and restarts paging.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class ArchiveSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ArchiveActivity activity ;
    final List items;

    ArchiveSpinnerListener(ArchiveActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each item must be a String array with the sort value at index 1; a shorter array or
        // another type throws here.
        String[] sortEntry = (String[]) items.get(position);
        activity.sortOrder = sortEntry[1];
        activity.resetPaging();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the spinner falls back to its first entry.
        activity.sortSpinner.setSelection(0);
    }
}
