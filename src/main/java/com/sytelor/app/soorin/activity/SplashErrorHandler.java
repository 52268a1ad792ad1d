/*
 * Reacts to a failed splash settings request. A redirect switches the scheme to https and retries.
 * Early failures retry at once, and later failures toast a connection error and show a retry
 * control.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sytelor.app.soorin.demo.R;

class SplashErrorHandler implements Response.ErrorListener {

    final SplashActivity activity;

    SplashErrorHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // networkResponse is null for errors without a server reply, such as timeouts; the
        // resulting exception is caught and falls through to the count check.
        try {
            // A redirect means the server wants a secure connection
            if (error.networkResponse.statusCode == 301 || error.networkResponse.statusCode == 302 || error.networkResponse.statusCode == 303 || error.networkResponse.statusCode == 304 || error.networkResponse.statusCode == 305) {
                activity.preferences.setScheme("https://");
                activity.requestSettings();
                return;
            }
        } catch (Exception unused) {
        }
        // With requestCount at 0 or 1 the request repeats at once; from 2 on, the user has to tap
        // retry.
        if (this.activity.requestCount < 2) {
            this.activity.requestSettings();
            return;
        }
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
        this.activity.showRetry(new SplashErrorRetryRunnable(this));
    }
}
