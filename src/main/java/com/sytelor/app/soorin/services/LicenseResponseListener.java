package com.sytelor.app.soorin.services;

import android.content.Intent;

import com.android.volley.Response;
import com.sytelor.app.soorin.activity.FinishAllApp;

import org.json.JSONObject;

/**
 * Handles the license check reply.
 */
class LicenseResponseListener implements Response.Listener<String> {
    final ServerService service;

    LicenseResponseListener(ServerService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String response) {
        // Starts as false, so any exception while parsing counts as an invalid license.
        boolean valid = false;
        try {
            JSONObject json = new JSONObject(response);
            // A missing "status" key throws and is treated as invalid. The match ignores case, so
            // "TRUE" is accepted.
            valid = json.get("status").toString().equalsIgnoreCase("true");
        } catch (Exception e) {
        }
        // Only a "true" status is a valid license; a false status or an unreadable body closes
        // the app. The service is stopped either way.
        if (!valid) {
            Intent i = new Intent(service, FinishAllApp.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(i);
        }
        service.stopSelf();
    }
}
