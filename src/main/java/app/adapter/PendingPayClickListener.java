package app.adapter;

import android.view.View;

import app.model.Order;

/**
 * Pay button of a pending order; sends the pay request for that order.
 */
class PendingPayClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    final Order order;

    PendingPayClickListener(OrderAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Each tap sends a new request. Nothing here stops a second tap from sending the same
        // order again.
        adapter.postOrderAction(this.order.id);
    }
}
