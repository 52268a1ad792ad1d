/*
 * Opens the reset link returned by the server in the device's default web browser. It first finds
 * which activity handles a generic https view intent, then sends the server's "url" to that same
 * component explicitly. Any failure, including a non-JSON reply, shows a connection-failed
 * message.
 */
package com.sytelor.app.soorin.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class LostPasswordResponseListener implements com.android.volley.Response.Listener<String> {

    final LoginActivity activity;

    LostPasswordResponseListener(LoginActivity activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public void onResponse(String response) {
        try {
            this.activity.hideError();
            JSONObject responseObj = new JSONObject(response);
            String url = responseObj.get("url").toString();
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Setting the component makes the link open in the resolved browser rather than in any
            // app that claims the url; if no browser resolves, resolveInfo is null and the throw
            // is caught below.
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showError(activity.getString(R.string.connection_failed));
        }
    }
}
