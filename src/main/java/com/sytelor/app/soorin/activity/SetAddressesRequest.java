/*
 * A Volley string request that sends a user's addresses. Its form parameters carry the
 * setAddresses action, the user id from the addresses screen's settings, and the JSON payload
 * given at construction.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SetAddressesRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityAddresses addresses;

    final JSONObject payload;

    SetAddressesRequest(ActivityAddresses addresses,
                        int method,
                        String url,
                        com.android.volley.Response.Listener<String> listener,
                        com.android.volley.Response.ErrorListener errorListener,
                        JSONObject payload) {
        super(method, url, listener, errorListener);
        this.addresses = addresses;
        this.payload = payload;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "setAddresses");
        // The uid is read when Volley asks for the parameters, not when the request is built.
        params.put("userId", addresses.settings.getUid());
        // Concatenating with an empty string turns the JSONObject into its JSON text; a null
        // payload would become the text null.
        params.put("json", "" + payload);
        return params;
    }
}
