/*
 * Supplies images for Html.fromHtml into a TextView. Each source gets a LevelListDrawable
 * placeholder that shows ic_empty at level 0 and is returned at once, while a background task
 * loads the real image with Glide. On success the image is added as level 1, and the placeholder
 * is resized to the text view's width and switched to that level. The view's text is then set
 * again so the new bounds are laid out.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.sytelor.app.soorin.demo.R;

public class HtmlImageGetter implements Html.ImageGetter {
    public String marker = "getter.charsoogh";
    public TextView textView;
    public Context context;
    public HtmlImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The task receives this same object, which is how the loaded image reaches a span that
        // was already returned.
        LevelListDrawable dummyDrawable = new LevelListDrawable();

        Drawable check = this.context.getResources().getDrawable(R.drawable.ic_empty);
        dummyDrawable.addLevel(0, 0, check);

        dummyDrawable.setBounds(0, 0, check.getIntrinsicWidth(), check.getIntrinsicHeight());
        new ImageLoadTask(context).execute(source, dummyDrawable);
        return dummyDrawable;
    }
    /**
     * doInBackground sets placeHolder and onPostExecute reads it, so each task handles exactly one
     * image.
     */
    class ImageLoadTask extends AsyncTask<Object, Void, Drawable> {
        private LevelListDrawable placeHolder;
        Context context;
        public ImageLoadTask(Context context){
            this.context = context;
        }
        @Override
        protected void onPostExecute(Drawable mDrawable) {
            if (mDrawable != null) {
                try {
                    // Any drawable that is not a BitmapDrawable throws here, the exception is
                    // ignored, and the placeholder stays.
                    Bitmap bitmap = ((BitmapDrawable) mDrawable).getBitmap();
                    float bh = bitmap.getHeight();
                    float bw = bitmap.getWidth();
                    int width = textView.getWidth();


                    // Both branches keep the aspect ratio. For example, a 400×200 image in a 1000
                    // px view with 20 dp at density 2 gets bounds of 960×480.
                    if (width > bw){
                        float scaledWidth = width - General.dpToPx(context, 20);
                        mDrawable = new BitmapDrawable(context.getResources(),
                                Bitmap.createScaledBitmap(bitmap, (int) bw, (int)bh, true));
                        placeHolder.addLevel(1, 1, mDrawable);
                        placeHolder.setBounds(0, 0, (int) scaledWidth, (int) (scaledWidth  / (bw / bh)));
                    }
                    else {
                        // An image at least as wide as the view shrinks to the view's width, so
                        // 1200×600 in a 1000 px view gives 1000×500.
                        placeHolder.addLevel(1, 1, mDrawable);
                        placeHolder.setBounds(0, 0, width, (int) (width / (bw / bh)));
                    }
                    placeHolder.setLevel(1);
                    if (textView != null) {
                        CharSequence text = textView.getText();
                        // Setting the same text forces a new layout, so the span takes its new
                        // bounds.
                        textView.setText(text);
                    }
                } catch (Exception e) {
                }
            }
        }
        @Override
        protected Drawable doInBackground(Object... params) {
            String source = (String) params[0];
            placeHolder = (LevelListDrawable) params[1];
            try {
                // Blocks this background thread until Glide finishes. On failure it returns null,
                // and onPostExecute leaves the placeholder as it is.
                return   com.bumptech.glide.Glide.with(this.context).load(source).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
