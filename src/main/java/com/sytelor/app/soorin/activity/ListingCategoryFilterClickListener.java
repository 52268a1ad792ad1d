/*
 * Reaches the activity through the response listener that created it, and opens that activity's
 * sort dialog on click.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class ListingCategoryFilterClickListener implements View.OnClickListener {

    final ListingResponseListener holder;

    ListingCategoryFilterClickListener(ListingResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.showSortDialog();
    }
}
