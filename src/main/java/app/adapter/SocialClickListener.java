/*
 * On tap, sends a non-empty link either to the default web app or, for links starting with "sr_",
 * to one fixed package as a view intent; an empty link does nothing.
 */
package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.model.SocialItem;

/**
 * Opens a social item's link: "sr_" links stay inside this app, all others open in the default
 * browser.
 */
class SocialClickListener implements View.OnClickListener {
    final SocialAdapter adapter;
    final SocialItem item;

    SocialClickListener(SocialAdapter socialAdapter, SocialItem item) {
        adapter = socialAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        final Intent _Intent = new Intent(android.content.Intent.ACTION_VIEW);
        if (item.link.length() > 0) {
            // Any link not starting with "sr_" takes this branch, so a link starting with "http"
            // is already covered by the second test.
            if (item.link.startsWith("http") || !item.link.startsWith("sr_")) {
                Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                PackageManager pm = adapter.context.getPackageManager();
                ResolveInfo resolveInfo = pm.resolveActivity(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Without an app for web links the tap opens nothing.
                if (resolveInfo == null) return;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                i.setComponent(componentName);
                adapter.context.startActivity(i);
            } else {
                // The link becomes the intent data, and setting the package limits the intent to
                // activities inside that package.
                _Intent.setData(Uri.parse(item.link));
                _Intent.setPackage("com.sytelor.app.soorin.demo");
                adapter.context.startActivity(_Intent);
            }
        }
    }
}
