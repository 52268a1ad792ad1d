package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Opens the sort dialog.
 */
class ArchiveUpdateClickListener implements View.OnClickListener {

    final ListingResponseListener holder;

    ArchiveUpdateClickListener(ListingResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.showSortDialog();
    }
}
