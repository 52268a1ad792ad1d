/*
 * Receives an image Glide has finished loading for an ImageAdapter row and shows it in that
 * holder's image view. The image is scaled to 300 dp wide, with its height following the source
 * aspect ratio.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytelor.app.soorin.utils.General;

class ImageSizeTarget extends SimpleTarget<Drawable> {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;

    ImageSizeTarget(ImageAdapter imageAdapter, ImageAdapter.ImageViewHolder holder) {
        super();
        adapter = imageAdapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        int dpImageWidth = (int) General.dpToPx(adapter.context, 300);
        try {
            // This cast assumes Glide delivered a BitmapDrawable; any other drawable type throws
            // and is left unshown.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The ratio is height over width, so a 600 by 400 bitmap gives about 0.667. At a 300
            // dp width of 900 px, the scaled height is 600 px.
            double ratio = bitmap.getHeight() / (double) bitmap.getWidth();
            // For a zero width the ratio isn't finite, but this check then skips scaling and shows
            // the bitmap as is.
            if (bitmap.getWidth() > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, dpImageWidth, (int) (dpImageWidth * ratio), true);
            }
            holder.imageView.setImageBitmap(bitmap);
        } catch (Exception ex) {
        }

    }
}
