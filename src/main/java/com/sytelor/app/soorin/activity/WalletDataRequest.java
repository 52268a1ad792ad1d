/*
 * Volley request for the wallet; its form body carries the getWalletData action and the user id
 * from settings.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class WalletDataRequest extends com.android.volley.toolbox.StringRequest {

    final WalletActivity activity;

    WalletDataRequest(WalletActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads this map when it builds the body, so the user id is taken at send time.
        Map<String, String> params = new HashMap<String,String>();
        params.put("action", "getWalletData");
        params.put("userId", activity.settings.getUid());
        return params;
    }

}
