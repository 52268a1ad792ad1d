package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the stored address of the given type for the current user.
 */
class AddressRequest extends b.c.a.a.m {

    final ActivityAddresses addresses;
    final String type;

    AddressRequest(ActivityAddresses addresses, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener, String type) {
        super(method, url, listener, errorListener);
        this.addresses = addresses;
        this.type = type;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> parms = new HashMap<>();
        parms.put("action", "getAddress");
        parms.put("userId", addresses.settings.getUserId());
        parms.put("type", type);
        return parms;
    }

}
