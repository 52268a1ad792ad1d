/*
 * On each click of the view it is attached to, shows the search dialog of the activity it was
 * built with.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class SecondToolbarSearchClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    SecondToolbarSearchClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchDialog();
    }
}
