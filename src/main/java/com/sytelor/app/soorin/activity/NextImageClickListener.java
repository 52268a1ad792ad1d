/*
 * Moves the zoom screen to the next image in the list and loads it, wrapping from the last image
 * back to the first.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import java.util.List;

class NextImageClickListener implements View.OnClickListener {

    final PinchZoom zoom;
    final List images;

    NextImageClickListener(PinchZoom activity, List imagesList) {
        this.zoom = activity;
        this.images = imagesList;
    }

    @Override
    public void onClick(View v) {
        this.zoom.position++;
        int itemCount = this.images.size() - 1;
        // For example, with three images, position 2 becomes 3, which is past the last index 2, so
        // it wraps to 0.
        if (this.zoom.position > itemCount) {
            this.zoom.position = 0;
        }
        this.zoom.loadImage((String) this.images.get(this.zoom.position));
    }
}
