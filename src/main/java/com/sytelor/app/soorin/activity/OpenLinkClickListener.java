package com.sytelor.app.soorin.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

/**
 * Opens a link from the drawer; an empty url does nothing.
 */
class OpenLinkClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    final String url;

    OpenLinkClickListener(BaseDrawerActivity baseDrawerActivity, String url) {
        this.activity = baseDrawerActivity;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        if (this.url.length() > 0) {
            // Any url not starting with "sr_" goes to the browser, as do those starting with
            // "http".
            if (this.url.startsWith("http") || !this.url.startsWith("sr_")) {
                // Open the link in the default browser
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://"));
                // Finds the default handler for a web address so the link opens there, not in a
                // chooser.
                ResolveInfo resolveInfo = this.activity.getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Without an app for web links the tap opens nothing.
                if (resolveInfo == null) return;
                Intent linkIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
                linkIntent.setComponent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name));
                this.activity.startActivity(linkIntent);
                return;
            }
            intent.setData(Uri.parse(this.url));
            // "sr_" links are kept inside this app's package.
            intent.setPackage("com.sytelor.app.soorin.demo");
            this.activity.startActivity(intent);
        }
    }
}
