/*
 * An Android service that sends one license check through the app-wide Volley queue as soon as it
 * is created. It hands itself to the response and error listeners. It cannot be bound, because
 * onBind returns null.
 */
package com.sytelor.app.soorin.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.volley.DefaultRetryPolicy;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

public class ServerService extends Service {
    int requestCount = 0;

    /*
    Sends the license check request
     */
    final void checkLicense() {
        AppPreferences appPrefs = AppPreferences.getInstance(this);
        requestCount++;
        String schemeDomain = getResources().getString(R.string.HOST_ADDRESS);
        // Keeps only the text before the first slash of HOST_ADDRESS, so "host/path" gives "host".
        // The resource holds no scheme, since General prepends one to it.
        String domain = schemeDomain.substring(0, schemeDomain.indexOf("/"));
        LicenseRequest request = new LicenseRequest(
                this,
                1,
                getResources().getString(R.string.LICENSE_CHECKER),
                new LicenseResponseListener(this),
                new LicenseErrorListener(this),
                domain);
        // With caching off, each check reaches the server.
        request.setShouldCache(false);
        // With a zero initial timeout and a retry count of -1, Volley grants no retry, so the
        // request is sent once.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(0, -1, 1f);
        request.setRetryPolicy(policy);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkLicense();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
