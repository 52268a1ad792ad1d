/*
 * Click handler that opens the downloads screen, using the profile activity as both the context
 * and the launcher.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class DownloadsClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    DownloadsClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ActivityDownloads.class));
    }
}
