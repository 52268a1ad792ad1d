package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

class ImageTwoUrlClickListener implements View.OnClickListener {
    final HomeItemsAdapter host;
    final String url;

    ImageTwoUrlClickListener(HomeItemsAdapter host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        final Intent launcher = new Intent(Intent.ACTION_VIEW);
        // An empty url skips both branches, so the tap does nothing.
        if (url.length() > 0){
            // "sr_" links are opened inside this app; anything else goes to the default browser
            if (!url.startsWith("http") && url.startsWith("sr_")) {
                launcher.setPackage("com.sytelor.app.soorin.demo");
                launcher.setData(Uri.parse(url));
                host.context.startActivity(launcher);
            } else {
                PackageManager packageManager = host.context.getPackageManager();
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                ResolveInfo resolveInfo = packageManager.resolveActivity(intent1, PackageManager.MATCH_DEFAULT_ONLY);
                // Without an app for web links the tap opens nothing.
                if (resolveInfo == null) return;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name);
                intent.setComponent(componentName);
                host.context.startActivity(intent);
            }
        }
    }
}
