package com.sytelor.app.soorin.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

/**
 * Opens a link from the drawer; an empty url does nothing.
 */
class OpenLinkClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    final String url;

    OpenLinkClickListener(BaseDrawerActivity baseDrawerActivity, String str) {
        this.activity = baseDrawerActivity;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (this.url.length() > 0) {
            // Any url not starting with "sr_" goes to the browser, as do those starting with
            // "http".
            if (this.url.startsWith("http") || !this.url.startsWith("sr_")) {
                // Open the link in the default browser
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
                // Finds the default handler for a web address so the link opens there, not in a
                // chooser; 65536 is MATCH_DEFAULT_ONLY.
                ResolveInfo resolveActivity = this.activity.getPackageManager().resolveActivity(intent2, 65536);
                // Without an app for web links the tap opens nothing.
                if (resolveActivity == null) return;
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                intent3.setComponent(new ComponentName(resolveActivity.activityInfo.applicationInfo.packageName, resolveActivity.activityInfo.name));
                this.activity.startActivity(intent3);
                return;
            }
            intent.setData(Uri.parse(this.url));
            // "sr_" links are kept inside this app's package.
            intent.setPackage("com.sytelor.app.soorin.demo");
            this.activity.startActivity(intent);
        }
    }
}
