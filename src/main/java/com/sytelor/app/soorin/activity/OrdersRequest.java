package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class OrdersRequest extends b.c.a.a.m {

    final ActivityLastOrders activity;

    OrdersRequest(ActivityLastOrders activityLastOrder, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activityLastOrder;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getUserOrders");
        params.put("userId", activity.settings.getUserId());
        return params;
    }
}
