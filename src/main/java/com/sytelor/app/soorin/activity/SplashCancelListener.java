/*
 * When the splash dialog is cancelled, clears the activity's dialog builder and goes on to handle
 * the settings JSON captured when this listener was built.
 */
package com.sytelor.app.soorin.activity;

import android.content.DialogInterface;

import org.json.JSONObject;

class SplashCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;
    final JSONObject object;

    SplashCancelListener(SplashActivity splashActivity, JSONObject jSONObject) {
        this.activity = splashActivity;
        this.object = jSONObject;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.dialogBuilder = null;
        this.activity.handleSettings(this.object);
    }
}
