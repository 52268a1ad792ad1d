/*
 * Calls the same showPriceFilter as ArchivePriceFilterOpenClickListener, so a second control
 * brings the price filter back the same way.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ArchivePriceFilterReopenClickListener implements View.OnClickListener {

    final ArchiveActivity activity;

    ArchivePriceFilterReopenClickListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPriceFilter();
    }
}
