/*
 * Holds a slider item's root view and its image view for SliderAdapter, which binds the image and
 * the click listener through these fields.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.sytelor.app.soorin.demo.R;

class SliderViewHolder extends SliderViewAdapter.ViewHolder {
    ImageView imageView;
    View itemView;

    public SliderViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
        this.itemView = itemView;
    }
}
