package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Closes the price filter panel.
 */
class ArchiveRefreshClickListener implements View.OnClickListener {

    final ArchiveActivity activity;

    ArchiveRefreshClickListener(ArchiveActivity holder) {
        this.activity = holder;
    }

    @Override
    public void onClick(View v) {
        activity.hidePriceFilter();
    }
}
