/*
 * When the attached view is tapped, closes the zoom screen by finishing its activity.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class CloseZoomClickListener implements View.OnClickListener {

    final PinchZoom zoom;

    CloseZoomClickListener(PinchZoom activity) {
        this.zoom = activity;
    }

    @Override
    public void onClick(View v) {
        this.zoom.finish();
    }
}
