/*
 * Handles the update button of the splash update dialog by opening the link stored at construction
 * as a view intent.
 */
package com.sytelor.app.soorin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sytelor.app.soorin.demo.R;

class OpenUpdateLinkListener implements DialogInterface.OnClickListener {

    final SplashConfigResponseListener owner;

    final String link;

    OpenUpdateLinkListener(SplashConfigResponseListener owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // The chooser makes the user pick an app for the link each time, under a localized title.
        // The activity is reached through the owning response listener.
        owner.activity.startActivity(Intent.createChooser(intent, owner.activity.getString(R.string.open_link_using)));
    }
}
