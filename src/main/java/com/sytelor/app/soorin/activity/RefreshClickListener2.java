package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Opens the search dialog on click.
 */
class RefreshClickListener2 implements View.OnClickListener {
    final BaseDrawerActivity activity;
    RefreshClickListener2(BaseDrawerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showSearchDialog();
    }
}
