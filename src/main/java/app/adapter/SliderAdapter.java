/*
 * Feeds an auto image slider in one of two modes, fixed by which constructor was used. In
 * SliderItem mode, each slide is sized to the screen width less 20 dp and half the screen width
 * tall, loaded center-cropped through Glide, and linked through SlideClickListener. Remote mode
 * applies when remoteSource is non-null. It shows image URLs by position, or the preferences'
 * default image when remoteSource is empty, and passes taps with the position to
 * RemoteSliderClickListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import java.util.List;

import org.json.JSONArray;

import app.model.SliderItem;

public class SliderAdapter extends SliderViewAdapter<SliderViewHolder> {

    boolean initialized = false;
    JSONArray urlArray;
    Context context;
    List<SliderItem> slides;
    List<String> imageUrls;
    /**
     * Non-null only through the second constructor. getCount and onBindViewHolder branch on it to
     * pick the mode.
     */
    String remoteSource;
    AppPreferences preferences;

    public SliderAdapter(Context context, List<SliderItem> list) {
        this.context = context;
        this.slides = list;
    }

    public SliderAdapter(Context context, List<String> links, JSONArray urlArray, String src) {
        this.context = context;
        this.imageUrls = links;
        this.urlArray = urlArray;
        this.remoteSource = src;
        // preferences is set only here, which is why only the remote branch reads it.
        preferences = AppPreferences.getInstance(context);
    }

    @Override
    public int getCount() {
        // In remote mode the count follows imageUrls even when remoteSource is empty, so the
        // default image repeats once per URL.
        if (remoteSource != null) {
            return imageUrls.size();
        } else {
            return slides.size();
        }
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        // No parent is passed to inflate, so the root view doesn't take layout params from its XML
        // attributes.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, final int position) {
        if (remoteSource != null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            float scale = (float) width / 2;
            // The height is half the screen width plus 100 px. On a 1080 px screen that is 540 +
            // 100 = 640 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, (int) scale + 100);
            viewHolder.imageView.setLayoutParams(params);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty source uses no slide URLs: the configured default image loads if one is
            // set, otherwise a bundled placeholder. No click listener is attached in this case.
            if (remoteSource.equalsIgnoreCase("")) {
                if (preferences.getDefImg().length() > 0) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(preferences.getDefImg());
                    requestBuilder.apply(new RequestOptions());
                    requestBuilder.into(viewHolder.imageView);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.no_image_available);
                }
            } else {
                String currentUrl = imageUrls.get(position);
                Glide.with(context).load(currentUrl).into(viewHolder.imageView);
                viewHolder.itemView.setOnClickListener(new RemoteSliderClickListener(this, position));
            }
        } else {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            float paddingInPx = General.dpToPx(context, 20);
            float scale = (float) width / 2;
            // The width is the screen minus 20 dp in pixels, and the height is half the screen
            // width. At 1080 px, where 20 dp is 60 px, that gives 1020 by 540.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (width - paddingInPx), (int) scale);
            viewHolder.imageView.setLayoutParams(params);
            SliderItem slide = slides.get(position);
            RequestBuilder<Drawable> requestBuilder;
            requestBuilder = Glide.with(context).load(slide.imageUrl);
            // Glide decodes at the full screen width by half of it, center-cropped. FIT_XY then
            // stretches that into the slightly narrower view.
            requestBuilder.apply(new RequestOptions().override(width, (int) scale).centerCrop());
            requestBuilder.into(viewHolder.imageView);
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.itemView.setOnClickListener(new SlideClickListener(this, slide));
        }
    }
}
