package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.model.DownloadItem;

/**
 * Opens a downloadable file's url in the default browser.
 */
class DownloadClickListener implements View.OnClickListener {
    final DownloadAdapter adapter;
    final DownloadItem item;

    DownloadClickListener(DownloadAdapter adapter, DownloadItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PackageManager packageManager = adapter.context.getPackageManager();
        // The probe intent carries only a scheme, so the resolved activity is the default for web
        // links in general, not one picked for this item's url.
        Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = packageManager.resolveActivity(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Without an app for web links the tap opens nothing.
        if (resolveInfo == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url));
        // Naming the resolved package and activity makes the intent explicit, so it goes to that
        // web app whatever the url holds.
        ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                resolveInfo.activityInfo.name);
        intent.setComponent(componentName);
        adapter.context.startActivity(intent);
    }
}
