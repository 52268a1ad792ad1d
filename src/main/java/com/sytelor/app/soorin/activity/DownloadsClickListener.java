package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the downloads screen from the profile.
 */
class DownloadsClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    DownloadsClickListener(ProfileActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View p) {
        activity.startActivity(new Intent(activity, ActivityDownloads.class));
    }
}
