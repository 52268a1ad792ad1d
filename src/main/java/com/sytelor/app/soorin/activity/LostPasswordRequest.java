/*
 * A Volley string request whose form parameters hold only an action of lostPassword; the method,
 * URL and both callbacks come from the caller.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class LostPasswordRequest extends com.android.volley.toolbox.StringRequest {

    final LoginActivity activity;

    LostPasswordRequest(LoginActivity activity,
                        int method,
                        String url,
                        com.android.volley.Response.Listener<String> listener,
                        com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // A fresh map is built on each call, since Volley asks for the parameters when it encodes
        // the body.
        Map<String, String> params = new HashMap<>();
        params.put("action", "lostPassword");
        return params;
    }
}
