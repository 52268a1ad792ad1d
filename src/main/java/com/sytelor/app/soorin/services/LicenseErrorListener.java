package com.sytelor.app.soorin.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;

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
        // Fewer than two attempts so far triggers another check; after that the service stops.
        if (service.requestCount < 2) {
            service.checkLicense();
            return;
        }
        service.stopSelf();
    }
}
