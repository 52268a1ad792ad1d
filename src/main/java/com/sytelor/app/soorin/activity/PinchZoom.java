/*
 * Shows an image viewer with pinch zoom. It builds a list whose first entry is the tapped image
 * and whose later entries are the gallery "url" values, then loads the entry at the intent's
 * position through Glide into a ScaledBitmapTarget. The same list goes to the next and previous
 * button listeners, and Zoomy is registered on the image view so it can be pinched.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PinchZoom extends BaseActivity {

    ImageView imageView;
    /**
     * This is the index into the image list, taken from the "pos" extra in onCreate.
     */
    int position = 0;

    void loadImage(String url) {
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this).asBitmap();
        requestBuilder.load(url);
        ScaledBitmapTarget target = new ScaledBitmapTarget(this);
        requestBuilder.into(target);
        com.ablanco.zoomy.Zoomy.Builder attacher = new com.ablanco.zoomy.Zoomy.Builder(this);
        attacher.target(imageView);
        attacher.register();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayoutMatch(R.layout.pinch_zoom_activity);

        imageView = (ImageView) findViewById(R.id.imageView);

        try {
            String src = getIntent().getExtras().getString("image");
            String gallery = getIntent().getExtras().getString("gallery");

            // "pos" arrives as a string extra. Index 0 is the tapped image itself, so a gallery of
            // 3 entries gives valid positions 0 to 3.
            position = Integer.parseInt(getIntent().getExtras().getString("pos"));

            // The gallery extra must be a JSON array of objects that each carry "url"; an entry
            // without one throws and ends setup.
            JSONArray galleryJson = new JSONArray(gallery);

            List<String> items = new ArrayList<>();

            items.add(src);

            if (galleryJson.length() > 0) {
                for (int i = 0; i < galleryJson.length(); i++) {
                    JSONObject object = galleryJson.getJSONObject(i);
                    items.add(object.get("url").toString());
                }
            }

            loadImage(items.get(position));

            findViewById(R.id.next_iv).setOnClickListener(new NextImageClickListener(this, items));
            findViewById(R.id.prev_iv).setOnClickListener(new PreviousImageClickListener(this, items));

            findViewById(R.id.close_iv).setOnClickListener(new CloseZoomClickListener(this));

            com.ablanco.zoomy.Zoomy.Builder attacher = new com.ablanco.zoomy.Zoomy.Builder(this);
            attacher.target(imageView);
            attacher.register();

            // With an empty gallery the list holds only the tapped image, so both arrows are
            // hidden.
            if (items.size() == 1) {
                findViewById(R.id.next_iv).setVisibility(View.GONE);
                findViewById(R.id.prev_iv).setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }

        // The toolbar and drawer are set up even when the extras are missing or malformed, because
        // the try block above swallows those failures.
        setupToolbar(this, getString(R.string.gallery));
        buildDrawerMenu();
    }
}
