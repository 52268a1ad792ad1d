/*
 * Shows a single blog post or store product. onCreate reads the post id, type and store flag from
 * either a deep-link path or the intent extras, then calls fetchPost, whose Volley reply goes to
 * SingleResponseListener. Players placed in the two public lists are paused in onPause and stopped
 * and released in onDestroy. Back removes a visible attribute fragment first, and otherwise
 * finishes while a single-post fragment is shown.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.register.BlogSingleFragment;
import app.register.ProductSingleFragment;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

import java.util.ArrayList;
import java.util.List;

public class SingleActivity extends BaseActivity {

    androidx.fragment.app.Fragment blogFragment, productFragment;
    /**
     * Both start empty and are filled in onCreate. A malformed deep link sets them to "0" and
     * "post".
     */
    public String postId = "", postType = "";
    FrameLayout fragmentContainer;
    public List<MediaPlayer> mediaPlayers;
    public List<com.google.android.exoplayer2.SimpleExoPlayer> exoPlayers;
    /**
     * true means a store product and false a blog post.
     */
    boolean woo = false;

    /**
     * Each player is stopped and released in its own try, so one failure does not block the rest.
     * The list itself is not cleared.
     */
    public void releaseMediaPlayers() {
        if (mediaPlayers != null) {
            for (int i = 0; i < mediaPlayers.size(); i++) {
                try {
                    mediaPlayers.get(i).stop();
                    mediaPlayers.get(i).release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    public void releaseExoPlayers() {
        if (exoPlayers != null) {
            for (int i = 0; i < exoPlayers.size(); i++) {
                try {
                    exoPlayers.get(i).stop();
                    exoPlayers.get(i).release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // A visible attribute fragment is removed first, so a second back press then finishes
        // while the post fragment shows.
        if (fragmentManager.findFragmentByTag("ATTR_FRAGMENT") != null && fragmentManager.findFragmentByTag("ATTR_FRAGMENT").isVisible()) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragmentManager.findFragmentByTag("ATTR_FRAGMENT"));
            fragmentTransaction.commit();
        } else if ((fragmentManager.findFragmentByTag("BLOG_SINGLE") != null && fragmentManager.findFragmentByTag("BLOG_SINGLE").isVisible()) ||
                (fragmentManager.findFragmentByTag("PRODUCT_SINGLE") != null && fragmentManager.findFragmentByTag("PRODUCT_SINGLE").isVisible())) {
            finish();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.single_activity);

        setupToolbar(this, this.settings.getAppName());
        buildDrawerMenu();

        // The lists are made before any fetch, so players can be added as soon as the post loads.
        mediaPlayers = new ArrayList<>();
        exoPlayers = new ArrayList<>();

        // Each field holds the fragment its name tells of, as SingleResponseListener casts them.
        blogFragment = new BlogSingleFragment();
        productFragment = new ProductSingleFragment();

        fragmentContainer = (FrameLayout) findViewById(R.id.fragmant_container);

        if (fragmentContainer != null) {
            if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
                String path = getIntent().getData().getPath();
                try {
                    // The leading slash gives an empty first element, so "/42/product/shop" yields
                    // id "42", type "product" and woo true. A fourth segment of "blog", in any
                    // case, gives woo false.
                    String[] parts = path.split("/");

                    postId = parts[1];
                    postType = parts[2];
                    if (parts[3].equalsIgnoreCase("blog")) {
                        woo = false;
                    } else {
                        woo = true;
                    }
                } catch (Exception e) {
                    // A path with fewer than four segments throws above and lands here. It is
                    // still fetched, as post 0.
                    postId = "0";
                    postType = "post";
                    woo = false;
                }
                fetchPost();
            } else {
                try {
                    // With no extras getExtras returns null, the call throws, and the fetch is
                    // skipped silently.
                    postId = getIntent().getExtras().getString("postId");
                    postType = getIntent().getExtras().getString("post_type");
                    woo = getIntent().getExtras().getBoolean("woo");
                    fetchPost();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseExoPlayers();
        releaseMediaPlayers();
    }

    @Override
    protected void onPause() {
        // Playback is only paused here; releasing waits for onDestroy. The outer try also covers a
        // null list.
        try {
            for (int i = 0; i < exoPlayers.size(); i++) {
                try {
                    exoPlayers.get(i).setPlayWhenReady(false);
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
        }

        try {
            if (mediaPlayers != null) {
                for (int i = 0; i < mediaPlayers.size(); i++) {
                    try {
                        mediaPlayers.get(i).pause();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    public void fetchPost() {
        showLoading();

        // No retry policy is set, so Volley's defaults apply, unlike the profile requests.
        com.android.volley.Request<String> request = new SinglePostRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new SingleResponseListener(this),
                new SinglePostErrorListener(this));

        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    public void showTextSettingsDialog() {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.text_settings_dialog);

        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seek_bar);
        // The stored size is an index from 0 to 7, matching the seek bar range set next. SeekBar
        // clamps a larger value to 7.
        int value = settings.getCurrentFontSize();

        seekBar.setMax(7);
        seekBar.setProgress(value);
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(this));

        View dismissButton = dialog.findViewById(R.id.yes);
        dismissButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
}
