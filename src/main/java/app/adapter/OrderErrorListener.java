/*
 * Handles a failed order request by having the hosting BaseDrawerActivity show its error state,
 * with a retry runnable built from this listener, which keeps the order id. It then shows a short
 * fixed toast. The adapter's context must be a BaseDrawerActivity.
 */
package app.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sytelor.app.soorin.activity.BaseDrawerActivity;

class OrderErrorListener implements Response.ErrorListener{

    final OrderAdapter adapter;
    final String orderId;

    OrderErrorListener(OrderAdapter adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ((BaseDrawerActivity) adapter.context).showError(new ErrorRetryRunnable(this));
        Toast.makeText(adapter.context, "عملیات با خطا مواجه شد!", Toast.LENGTH_SHORT).show();
    }
}
