/*
 * A Volley string request that carries the pay action as form parameters; the adapter supplies the
 * context for reading the stored user id, and the listeners passed in handle the reply.
 */
package app.adapter;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.soorin.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to pay one order of the logged-in user; the reply carries the gateway address.
 */
class OrderPostRequest extends StringRequest {
    final OrderAdapter adapter;
    final String orderId;

    OrderPostRequest(OrderAdapter orderAdapter, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String orderId) {
        super(method, url, listener, errorListener);
        this.adapter = orderAdapter;
        this.orderId = orderId;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley reads these when it builds the request body, so the user id comes from
        // preferences at send time, not when the request object is made.
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "payOrder");
        params.put("orderId", this.orderId);
        params.put("userId", AppPreferences.getInstance(adapter.context).getUid());
        return params;
    }
}
