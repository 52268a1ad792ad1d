/*
 * Requests the current user's orders for the last-orders screen. The user id is read from settings
 * when Volley builds the body, not when the request is constructed.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class OrdersRequest extends com.android.volley.toolbox.StringRequest {

    final ActivityLastOrders activity;

    OrdersRequest(ActivityLastOrders activityLastOrder, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activityLastOrder;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserOrders");
        params.put("userId", activity.settings.getUid());
        return params;
    }
}
