/*
 * Handles the cancel button of the optional update dialog built during splash configuration.
 */
package com.sytelor.app.soorin.activity;

import android.content.DialogInterface;

import org.json.JSONObject;

class SkipUpdateListener implements DialogInterface.OnClickListener {

    final SplashConfigResponseListener owner;

    final JSONObject config;

    SkipUpdateListener(SplashConfigResponseListener owner, JSONObject config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clears the stored update dialog builder first, then hands the same config object to
        // handleSettings.
        owner.activity.dialogBuilder = null;
        owner.activity.handleSettings(config);
    }
}
