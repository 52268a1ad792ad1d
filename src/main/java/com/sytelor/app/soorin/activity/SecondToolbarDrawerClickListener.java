/*
 * On each click of the view it is attached to, opens the drawer of the activity it was built with.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class SecondToolbarDrawerClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    SecondToolbarDrawerClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
