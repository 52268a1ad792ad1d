/*
 * Opens a SliderItem's link when its slide is tapped, using the same routing as
 * ImageClickListener. Links starting with "sr_" and not "http" go to one fixed package; others go
 * to the default https handler.
 */
package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.model.SliderItem;

class SlideClickListener implements View.OnClickListener {

    final SliderAdapter slider;
    final SliderItem item;

    SlideClickListener(SliderAdapter sliderAdapter, SliderItem item) {
        slider = sliderAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            // The whole body is in one try whose catch ignores every exception. A null link, no
            // resolved handler or a failed startActivity therefore leaves the tap with no effect.
            if (item.link.length() > 0) {
                final Intent _Intent = new Intent(android.content.Intent.ACTION_VIEW);
                if (item.link.startsWith("http") || !item.link.startsWith("sr_")) {
                    Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
                    PackageManager pm = slider.context.getPackageManager();
                    ResolveInfo resolveInfo = pm.resolveActivity(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.link));
                    // The link is sent straight to the resolved default activity, so no chooser is
                    // shown.
                    ComponentName componentName = new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name);
                    i.setComponent(componentName);
                    slider.context.startActivity(i);
                } else {
                    _Intent.setData(Uri.parse(item.link));
                    _Intent.setPackage("com.sytelor.app.soorin.demo");
                    slider.context.startActivity(_Intent);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
