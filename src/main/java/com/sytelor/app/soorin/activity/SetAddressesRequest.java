package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST request that saves the user's addresses, sending the JSON payload as a form field.
 */
class SetAddressesRequest extends b.c.a.a.m {

    final ActivityAddresses addresses;

    final JSONObject payload;

    SetAddressesRequest(ActivityAddresses addresses,
                        int method,
                        String url,
                        b.c.a.r.b_2 listener,
                        b.c.a.r.a_2 errorListener,
                        JSONObject payload) {
        super(method, url, listener, errorListener);
        this.addresses = addresses;
        this.payload = payload;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "setAddresses");
        params.put("userId", addresses.settings.getUserId());
        // String concatenation turns the payload into its JSON text; a null payload would be sent
        // as the text "null".
        params.put("json", "" + payload);
        return params;
    }
}
