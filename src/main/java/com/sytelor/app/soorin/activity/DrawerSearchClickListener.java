/*
 * Opens the search dialog of whichever BaseDrawerActivity this listener was built with; the
 * activity owns the dialog.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class DrawerSearchClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    DrawerSearchClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.showSearchDialog();
    }
}
