package app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.PinchZoom;

/**
 * Opens the tapped gallery image full screen. PinchZoom reads "pos" as a string, where 0 is the
 * main image.
 */
class RemoteSliderClickListener implements View.OnClickListener {

    final SliderAdapter slider;
    final int position;

    RemoteSliderClickListener(SliderAdapter sliderAdapter, int position) {
        slider = sliderAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(slider.context, PinchZoom.class);
        // remoteSource is the main image, while "gallery" holds the text form of urlArray.
        intent.putExtra("image", slider.remoteSource);
        intent.putExtra("gallery", slider.urlArray.toString());
        // The position is sent as text because PinchZoom reads "pos" as a string.
        intent.putExtra("pos", String.valueOf(position));
        slider.context.startActivity(intent);
    }
}
