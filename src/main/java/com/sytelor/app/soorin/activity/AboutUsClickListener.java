/*
 * Opens the simple-page screen for the about-us page when its view is tapped, passing the
 * localized about-us title and the page id from the drawer activity's settings as intent extras.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class AboutUsClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;

    AboutUsClickListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ActivitySimplePage.class);
        intent.putExtra("title", this.activity.getString(R.string.about_us));
        intent.putExtra("pageId", this.activity.settings.getAboutId());
        this.activity.startActivity(intent);
    }
}
