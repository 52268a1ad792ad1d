/*
 * Moves the zoom screen to the previous image and loads it, wrapping from the first image to the
 * last.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class PreviousImageClickListener implements View.OnClickListener {

    final PinchZoom zoom;
    final List images;

    PreviousImageClickListener(PinchZoom activity, List imagesList) {
        this.zoom = activity;
        this.images = imagesList;
    }

    @Override
    public void onClick(View v) {
        int position = this.zoom.position;
        // For example, with three images at position 0, position is set to the size 3, and
        // subtracting one gives index 2, the last image.
        if (this.zoom.position == 0) {
            position = this.images.size();
        }
        this.zoom.position = position - 1;
        this.zoom.loadImage((String) this.images.get(this.zoom.position));
    }
}
