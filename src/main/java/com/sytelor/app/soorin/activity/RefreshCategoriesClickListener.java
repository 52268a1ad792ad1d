package com.sytelor.app.soorin.activity;

import android.view.View;

class RefreshCategoriesClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    RefreshCategoriesClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
