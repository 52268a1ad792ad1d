package app.adapter;

/**
 * Sends the failed pay request for the same order again.
 */
class ErrorRetryRunnable implements Runnable {
    final OrderErrorListener listener;

    ErrorRetryRunnable(OrderErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Each run sends a new request for the order id the error listener was built with.
        listener.adapter.postOrderAction(listener.orderId);
    }
}
