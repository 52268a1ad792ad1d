/*
 * Volley string request that posts the getProfileDetails action for the current user. Volley calls
 * getParams when it builds the POST body, so the user id is read from settings at send time, not
 * when the request is constructed.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ProfileDetailsRequest extends StringRequest {
    final ProfileActivity activity;

    ProfileDetailsRequest(ProfileActivity profileActivity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = profileActivity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> data = new HashMap<>();
        data.put("action", "getProfileDetails");
        data.put("userId", activity.settings.getUid());
        return data;
    }
}
