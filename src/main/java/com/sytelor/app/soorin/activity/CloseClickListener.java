/*
 * Finishes the drawer activity passed in at construction whenever the view it is attached to is
 * clicked.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    CloseClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
