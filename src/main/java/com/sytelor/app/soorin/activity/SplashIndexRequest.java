/*
 * Volley string request for the splash screen whose only form parameter is action=getIndex.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashIndexRequest extends StringRequest {
    final SplashActivity activity;

    SplashIndexRequest(SplashActivity splashActivity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = splashActivity;
    }

    /**
     * Volley reads these params for the body of POST or PUT requests.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("action", "getIndex");
        return hashMap;
    }
}
