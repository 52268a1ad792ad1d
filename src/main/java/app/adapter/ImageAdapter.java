/*
 * Shows a list of ImageItem entries as fixed-width image cards with an optional caption, and opens
 * an item's link when its image is tapped. Each holder is sized once on creation to a 300 dp card.
 * On bind, Glide loads the image into an ImageSizeTarget, which scales the bitmap to that width
 * and keeps its aspect ratio. A spinner tinted with the primary colour shows while loading. The
 * holder keeps its current target so that a rebind can cancel the earlier load first.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import java.util.List;

import app.model.ImageItem;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    Context context;
    List<ImageItem> items;

    public ImageAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ImageItem i = items.get(position);
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        // Every step below sits in one try. An exception, such as a malformed colour or size
        // string, stops the remaining steps for this row but not the list.
        try {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            // The primary colour is read as hex without '#'. SRC mode replaces the spinner's own
            // colour with it.
            circularProgressDrawable.setColorFilter(Color.parseColor("#" + appPreferences.getPrimaryColor()), PorterDuff.Mode.SRC);
            circularProgressDrawable.start();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(i.imageUrl);
            requestBuilder.apply(new RequestOptions().placeholder(circularProgressDrawable));
            // The request of the item this holder showed before is cleared, so it can't land here.
            Glide.with(context).clear(holder.target);
            // The returned target is stored on the holder so that the next bind of this holder can
            // clear it.
            holder.target = requestBuilder.into(new ImageSizeTarget(this, holder));
            // FIT_XY stretches the bitmap to the view's bounds. By then ImageSizeTarget has
            // already scaled the bitmap to the card width.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.imageView.setOnClickListener(new ImageClickListener(this, i));
            // A blank or whitespace-only caption hides the title view, so a reused holder doesn't
            // keep an earlier row's text.
            if (i.text.trim().length() > 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(i.text);
                // An empty textColor falls back to the primary colour.
                if (i.textColor.length() > 0) {
                    holder.titleView.setTextColor(Color.parseColor("#" + i.textColor));
                } else {
                    holder.titleView.setTextColor(Color.parseColor("#" + appPreferences.getPrimaryColor()));
                }
                if (i.textSize.length() > 0) {
                    // textSize is parsed as a float and applied by the single-argument
                    // setTextSize, which uses scaled pixels. An empty value uses 14.
                    holder.titleView.setTextSize(Float.parseFloat(i.textSize));
                } else {
                    holder.titleView.setTextSize(14);
                }
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycler_adapter_image_row, parent, false);
        return new ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        CardView cardView;
        RelativeLayout cardLayout;
        ImageSizeTarget target;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_view);
            cardView = itemView.findViewById(R.id.card_view);
            cardLayout = itemView.findViewById(R.id.card_rl);
            // 300 dp is converted to pixels once per holder. The card and the image inside its
            // RelativeLayout use that width, while their heights wrap content.
            int dpImageWidth = (int) General.dpToPx(context, 300);
            ViewGroup.LayoutParams cardLayoutParams = cardView.getLayoutParams();
            cardLayoutParams.width = dpImageWidth;
            cardLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The card's existing params are changed in place, so requestLayout is needed for the
            // new width to take effect.
            cardView.requestLayout();
            cardLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(dpImageWidth, RecyclerView.LayoutParams.WRAP_CONTENT));
        }
    }
}
