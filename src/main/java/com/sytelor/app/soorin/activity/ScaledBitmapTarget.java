/*
 * Glide target that scales a loaded bitmap to the PinchZoom window's width, keeping its aspect
 * ratio, and shows it in that activity's imageView.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

class ScaledBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final PinchZoom zoom;

    ScaledBitmapTarget(PinchZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        try {
            int bitmapWidth = resource.getWidth();
            int bitmapHeight = resource.getHeight();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            this.zoom.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            // The height keeps the aspect ratio: a 500x1000 bitmap on a 1080 px wide screen gives
            // 1080/500*1000 = 2160.
            int finalHeight = (int) ((float) width / (float) bitmapWidth * (float) bitmapHeight);

            // A 4000x1 bitmap on a 1080 px screen truncates to height 0 and is shown unscaled; any
            // exception leaves the view unchanged.
            if (resource != null && width > 0 && finalHeight > 0) {
                final Bitmap scale = Bitmap.createScaledBitmap(resource, width, finalHeight, true);
                this.zoom.imageView.setImageBitmap(scale);
            } else {
                this.zoom.imageView.setImageBitmap(resource);
            }
        } catch (Exception ignored) {
        }
    }
}
