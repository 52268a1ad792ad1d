/*
 * Hides ArchiveActivity's price filter on click; the activity decides how, and this class only
 * forwards the click.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ArchivePriceFilterCloseClickListener implements View.OnClickListener {

    final ArchiveActivity activity;

    ArchivePriceFilterCloseClickListener(ArchiveActivity holder) {
        this.activity = holder;
    }

    @Override
    public void onClick(View v) {
        activity.hidePriceFilter();
    }
}
