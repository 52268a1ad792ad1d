package com.sytelor.app.soorin.activity;

import android.view.View;

class ReloadCategoriesClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    ReloadCategoriesClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchDialog();
    }
}
