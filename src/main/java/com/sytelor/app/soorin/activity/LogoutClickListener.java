/*
 * Logs out through the settings, finishes this activity and all below it in the task, then starts
 * SplashActivity fresh.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    LogoutClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settings.logout();
        activity.finishAffinity();
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }
}
