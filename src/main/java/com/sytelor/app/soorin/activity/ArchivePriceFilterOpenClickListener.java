/*
 * Asks ArchiveActivity to show its price filter, forwarding the click with no checks of its own.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ArchivePriceFilterOpenClickListener implements View.OnClickListener {

    final ArchiveActivity activity;

    ArchivePriceFilterOpenClickListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPriceFilter();
    }
}
