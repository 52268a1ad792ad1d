package com.sytelor.app.soorin.services;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sytelor.app.soorin.activity.FinishAllApp;

/**
 * Handles a failed license check request.
 */
class LicenseErrorListener implements Response.ErrorListener {
    final ServerService service;

    LicenseErrorListener(ServerService service) {
        this.service = service;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Fewer than two attempts so far triggers another check; after that the app closes as on a
        // refusal, and the service stops.
        if (service.requestCount < 2) {
            service.checkLicense();
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
        Intent i = new Intent(service, FinishAllApp.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
        // The service stops only on the final failure; while retries remain it keeps running.
        service.stopSelf();
    }
}
