/*
 * Starts the profile screen from the drawer activity when the bound view is clicked, with no
 * extras on the intent.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenProfileListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenProfileListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ProfileActivity.class);
        activity.startActivity(i);
    }
}
