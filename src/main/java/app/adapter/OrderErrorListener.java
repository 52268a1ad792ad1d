package app.adapter;

import android.widget.Toast;

import com.sytelor.app.soorin.activity.BaseDrawerActivity;

/**
 * Error callback for an order post request; it keeps the order id so the failed request can be
 * retried.
 */
class OrderErrorListener implements b.c.a.r.a_2{

    final OrderAdapter adapter;
    final String orderId;

    OrderErrorListener(OrderAdapter adapter, String orderId) {
        this.adapter = adapter;
        this.orderId = orderId;
    }

    @Override
    public void a(b.c.a.w error) {
        ((BaseDrawerActivity) adapter.context).showError(new ErrorRetryRunnable(this));
        Toast.makeText(adapter.context, "عملیات با خطا مواجه شد!", Toast.LENGTH_SHORT).show();
    }
}
