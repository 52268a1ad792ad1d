/*
 * Application class that keeps a static reference to itself, set in onCreate, so other code
 * reaches it through getInstance. It also lazily owns one Volley request queue, and every request
 * it queues is tagged with TAG. On start it initialises the tracker library from a stored
 * preference value and picks the default SERIF font. English gets quicksand, any other language
 * gets the font named in preferences, and ir_yekan is the fallback if setting either one throws.
 * It also offers dp-to-pixel conversion and a helper that hides the keyboard.
 */
package com.sytelor.app.soorin.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sytelor.app.soorin.demo.R;

import me.cheshmak.android.sdk.core.Cheshmak;

public class General extends androidx.multidex.MultiDexApplication {
    public static final String TAG;
    static{
        TAG = General.class.getSimpleName();
    }

    private com.android.volley.RequestQueue requestQueue;

    private static General instance;

    /**
     * Converts with the device's display metrics, so 20 dp is 40 px at density 2.
     */
    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
    /**
     * Returns null until onCreate has run.
     */
    public static synchronized General getInstance() {return instance;}

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    public <T> void addToRequestQueue(com.android.volley.Request<T> req) {
        // Because all queued requests share TAG, one cancelAll(TAG) call on the queue can drop
        // them together.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
    public com.android.volley.RequestQueue getRequestQueue() {
        // Created on first use from the application context, so the queue is not tied to any
        // activity.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    /**
     * Returns the demo target stored in preferences.
     */
    public String getServerAddress(){
        AppPreferences appPreferences = AppPreferences.getInstance(this);
        String serverAddress = appPreferences.getScheme() + getResources().getString(R.string.HOST_ADDRESS);
        String target = appPreferences.getDemoTarget();
        return target;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppPreferences appPrefs = AppPreferences.getInstance(this);
        Cheshmak.with(this);
        Cheshmak.initTracker(appPrefs.getCheshmak());
        String fontApp = AppPreferences.getInstance(this).getFontApp();
        try {
            // An exception from the lookup or from loading the font falls back to ir_yekan.
            if (getResources().getString(R.string.LANG).equalsIgnoreCase("en"))
                FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/quicksand.ttf");
            else
            FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/" + fontApp + ".ttf");
        }
        catch (Exception ex){
            FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/ir_yekan.ttf");
        }
    }
}
