/*
 * Glide target that, once the image is loaded, sets the drawable as the background of the frame
 * layout it was given.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class ImageBackgroundTarget extends SimpleTarget<Drawable> {

    final BaseDrawerActivity activity;
    final FrameLayout layout;

    ImageBackgroundTarget(BaseDrawerActivity baseDrawerActivity, FrameLayout frameLayout) {
        this.activity = baseDrawerActivity;
        this.layout = frameLayout;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // Any exception from setting the background is swallowed, so a failed set leaves the
        // earlier background as it was.
        try {
            this.layout.setBackground(drawable);
        } catch (Exception e) {
        }
    }
}
