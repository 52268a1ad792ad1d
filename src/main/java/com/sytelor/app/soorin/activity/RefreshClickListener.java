package com.sytelor.app.soorin.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    RefreshClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
