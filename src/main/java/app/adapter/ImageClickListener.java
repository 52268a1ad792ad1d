/*
 * Opens an ImageItem's link on tap. Links starting with "sr_" and not "http" become an ACTION_VIEW
 * intent limited to one fixed package. Every other non-empty link goes to the activity that
 * resolves as the default handler for an https URI.
 */
package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.model.ImageItem;

class ImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageItem item;

    ImageClickListener(ImageAdapter imageAdapter, ImageItem item) {
        adapter = imageAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        final Intent _Intent = new Intent(android.content.Intent.ACTION_VIEW);
        if (item.link.length() > 0) {
            // Any link starting with "http" takes the browser path; otherwise only the absence of
            // the "sr_" prefix decides. An empty link does nothing.
            if (item.link.startsWith("http") || !item.link.startsWith("sr_")) {
                Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                PackageManager pm = adapter.context.getPackageManager();
                // resolveActivity returns null when no browser exists, and the tap then opens
                // nothing.
                ResolveInfo resolveInfo = pm.resolveActivity(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo == null) return;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                // Naming the resolved component directly sends the link to that activity without
                // showing a chooser.
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                i.setComponent(componentName);
                adapter.context.startActivity(i);
            } else {
                _Intent.setData(Uri.parse(item.link));
                _Intent.setPackage("com.sytelor.app.soorin.demo");
                adapter.context.startActivity(_Intent);
            }
        }
    }
}
