package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Any network error on the orders request shows the error view with a retry that loads the
 * orders again.
 */
class OrdersErrorListener implements Response.ErrorListener {

    final ActivityLastOrders activity;

    OrdersErrorListener(ActivityLastOrders activityLastOrders) {
        this.activity = activityLastOrders;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The VolleyError is not read. The retry is a ReloadOrdersRunnable, which calls loadOrders
        // on this listener's activity.
        this.activity.showError(new ReloadOrdersRunnable(this));
    }
}
