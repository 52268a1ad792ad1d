/*
 * A Volley string request that posts a fixed getAddress action, the user id and an address type as
 * form parameters.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class AddressRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityAddresses addresses;
    final String type;

    AddressRequest(ActivityAddresses addresses, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String type) {
        super(method, url, listener, errorListener);
        this.addresses = addresses;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> parms = new HashMap<>();
        parms.put("action", "getAddress");
        // Read when Volley builds the request body, not at construction, so the uid current at
        // send time is used.
        parms.put("userId", addresses.settings.getUid());
        parms.put("type", type);
        return parms;
    }

}
