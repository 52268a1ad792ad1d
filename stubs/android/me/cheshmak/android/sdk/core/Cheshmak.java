// Stand-in for the Cheshmak analytics SDK (me.cheshmak.android.sdk.core), which no registry here
// serves: with and initTracker do nothing but let the code run.
package me.cheshmak.android.sdk.core;

import android.content.Context;

public class Cheshmak {

    /**
     * Does nothing here; the real SDK starts tracking.
     */
    public static void with(Context context) {
    }

    public static void initTracker(String key) {
    }
}
