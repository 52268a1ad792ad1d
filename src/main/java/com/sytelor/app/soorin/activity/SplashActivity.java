/*
 * Startup screen that sets the theme and locale from the LANG resource, styles itself from stored
 * preferences and, when a network is connected, posts a settings request. The reply reaches
 * handleSettings, which stores the "index" value and opens MainActivity, or shows a dialog if a
 * builder was prepared. Without a connection, or when handling fails, showRetry swaps the loading
 * indicator for a try-again view that runs a given action.
 */
package com.sytelor.app.soorin.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Locale;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    ImageView mainImage;
    TextView titleText;
    TextView subtitleText;
    AppPreferences preferences;
    AVLoadingIndicatorView loadingIndicator;
    View tryAgainView;
    AlertDialog.Builder dialogBuilder;
    ImageView splashBackground;
    LinearLayout splashLayout;
    /**
     * Counts calls to requestSettings; each attempt, retries included, adds one.
     */
    int requestCount = 0;
    int retryCount = 0;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back closes every activity in the task through finishAffinity, not only this screen.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme and locale are set only on API 17 and above, where
        // Configuration.setLayoutDirection exists; older devices skip both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // "fa" selects the RTL theme and the Persian locale, and any other LANG value selects
            // the LTR theme with English.
            if (getString(R.string.LANG).equalsIgnoreCase("fa")) {
                setTheme(R.style.AppThemeRTL);
                Locale locale = new Locale("fa");
                Configuration configuration = getResources().getConfiguration();
                configuration.setLayoutDirection(locale);
                configuration.setLocale(locale);
                createConfigurationContext(configuration);
                // updateConfiguration applies the locale to this activity's resources, so later
                // getString calls resolve in that language.
                getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
            } else {
                setTheme(R.style.AppThemeLTR);
                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(Locale.ENGLISH);
                config.setLocale(Locale.ENGLISH);
                createConfigurationContext(config);
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }
        }

        // The title bar and fullscreen flags are requested before setContentView, because window
        // features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        preferences = AppPreferences.getInstance(this);

        titleText = findViewById(R.id.title) ;
        subtitleText = findViewById(R.id.subtitle) ;
        mainImage = findViewById(R.id.main_image_view);
        splashLayout = findViewById(R.id.splashLinear);
        splashBackground = findViewById(R.id.splash_bg_iv);
        loadingIndicator = findViewById(R.id.avi);

        try {

            // Colors are stored as hex without the '#', so "ff0000" becomes "#ff0000"; a bad value
            // makes parseColor throw, and the empty catch keeps the layout's colors.
            String bgColor = preferences.getSplashColor();
            splashLayout.setBackgroundColor(Color.parseColor("#"+bgColor));
            loadingIndicator.setIndicatorColor(Color.parseColor("#"+preferences.getSplashText()));


            // On the first launch, the stored colors are replaced by a dark background and a white
            // indicator.
            if(! preferences.isSecondTime()) {
                splashLayout.setBackgroundColor(Color.parseColor("#111111"));
                loadingIndicator.setIndicatorColor(Color.parseColor("#ffffff"));
            }

        } catch (Exception ex) {

        }

        try {

            String title = preferences.getAppName();
            // An empty app name falls back to the patience message.
            if(! title.equalsIgnoreCase("")) {
                titleText.setText(title);
            } else {
                titleText.setText(getString(R.string.please_be_patient));
            }

        } catch (Exception ex) {

        }

        try {

            String motto = preferences.getMotto();
            if(! motto.equalsIgnoreCase("")) {
                subtitleText.setText(motto);
            } else {
                subtitleText.setText("");
            }

        } catch (Exception ex) {

        }

        try {

            String color = preferences.getSplashText();
            titleText.setTextColor(Color.parseColor("#"+color));
            subtitleText.setTextColor(Color.parseColor("#"+color));

        } catch (Exception ex) {
            // If the stored text color cannot be parsed, both texts fall back to white.
            subtitleText.setTextColor(Color.WHITE);
            titleText.setTextColor(Color.WHITE);

        }

        String bgUrl = preferences.getSplashBg();
        try {
            // The background image loads only when a URL is stored, and an empty string leaves the
            // view as laid out.
            if(bgUrl.length() > 0) {
                com.bumptech.glide.Glide.with(this).load(bgUrl).into(splashBackground);
            }
        } catch (Exception ex) {

        }

        String logoUrl = preferences.getAppLogo();
        try {
            // Unlike the background, the logo is loaded without a length check, and exceptions are
            // swallowed so the splash continues.
            com.bumptech.glide.RequestBuilder<Drawable> drawableTypeRequest = com.bumptech.glide.Glide.with(this).load(logoUrl);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().override(512, 512);
            drawableTypeRequest.apply(options);
            drawableTypeRequest.into(mainImage);
        } catch (Exception ex) {
        }


        loadingIndicator.show();
        tryAgainView = findViewById(R.id.tryAgain);
        // logout runs on every creation of this screen, before any settings request is made.
        preferences.logout();
        if(getIntent().getExtras() != null) {
            // A "target" extra is saved as the demo target and switches the splash to a fixed dark
            // style with hard-coded texts, overriding the stored styling above.
            if(getIntent().getExtras().get("target") != null) {
                String target = getIntent().getExtras().get("target").toString();
                preferences.setDemoTarget(target);
                // black background
                splashLayout.setBackgroundColor(Color.parseColor("#111111"));
                loadingIndicator.setIndicatorColor(Color.parseColor("#ffffff"));
                subtitleText.setText("پیش نمایش سورین");
                titleText.setText("لطفا شکیبا باشید");
                titleText.setTextColor(Color.parseColor("#ffffff"));
                subtitleText.setTextColor(Color.parseColor("#ffffff"));
            }
        }

        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and both that case and a
        // network that is not connected go to the retry view after a toast.
        NetworkInfo info = connManager.getActiveNetworkInfo();

        if (info != null && info.isConnected()) {
            startLoading();
        } else {
            Toast.makeText(this, getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
            showRetry(new SplashRetryRunnable(this));
        }




    }

    /**
     * The only entry point that starts loading; it forwards to requestSettings.
     */
    final void startLoading() { requestSettings(); }

    final void requestSettings() {
        // The indicator is shown and the try-again view hidden, so a retry from showRetry switches
        // back to the loading state.
        loadingIndicator.setVisibility(View.VISIBLE);
        tryAgainView.setVisibility(View.GONE);

        requestCount++;

        // Posts to the shared server address; SplashConfigResponseListener receives success and
        // SplashErrorHandler receives failure, both bound to this activity.
        com.android.volley.Request<String> request = new SplashIndexRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new SplashConfigResponseListener(this), new SplashErrorHandler(this));
        // Caching is off, so each attempt goes to the server.
        request.setShouldCache(false);
        // Volley waits 10 s, then retries once; with a backoff multiplier of 1 the timeout grows
        // by 10000 × 1, so the second attempt waits 20 s.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1));
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Each call replaces the previous click listener, so only the latest handler runs when the
     * try-again view is tapped.
     */
    void showRetry(Runnable handler) {
        loadingIndicator.setVisibility(View.GONE);
        tryAgainView.setVisibility(View.VISIBLE);
        tryAgainView.setOnClickListener(new SplashRetryClickListener(this, handler));
    }

    public void handleSettings(JSONObject settings) {

        try {
            // When a dialog builder was prepared, SplashCancelListener holds the settings and
            // navigation waits for the dialog to be cancelled; this branch stores no index.
            if (dialogBuilder != null) {
                dialogBuilder.setOnCancelListener(new SplashCancelListener(this, settings));
                dialogBuilder.create().show();
            } else {
                // A missing "index" key throws a JSONException, which is caught below.
                String index = settings.get("index").toString();
                preferences.setIndex(index);

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // finish removes the splash, so Back from MainActivity does not return here.
                finish();
            }
        } catch (Exception e) {
            // Any failure here offers a retry through SplashContinueRunnable instead of leaving
            // the screen stuck.
            showRetry(new SplashContinueRunnable(this));
        }
    }


}
