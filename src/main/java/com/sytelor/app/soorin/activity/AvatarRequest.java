/*
 * Builds a Volley request that asks the server for the current user's avatar, and hands the reply
 * to the listeners the caller supplies.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class AvatarRequest extends com.android.volley.toolbox.StringRequest {

    final BaseDrawerActivity activity;

    AvatarRequest(BaseDrawerActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener ) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserAvatar");
        params.put("userId", activity.settings.getUid());
        return params;
    }
}
