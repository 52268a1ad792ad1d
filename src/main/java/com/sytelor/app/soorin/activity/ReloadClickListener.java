package com.sytelor.app.soorin.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    ReloadClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.showSearchDialog();
    }
}
