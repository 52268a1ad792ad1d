/*
 * When the attached view is tapped, finishes the given drawer activity, the one that receives the
 * tap.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    FinishClickListener(BaseDrawerActivity activityBase) {
        this.activity = activityBase;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
