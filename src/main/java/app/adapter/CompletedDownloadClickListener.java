/*
 * Starts the downloads screen from a completed order's row through the order adapter's context; no
 * order data goes with it.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ActivityDownloads;

/**
 * Opens the downloads screen from a completed order.
 */
class CompletedDownloadClickListener implements View.OnClickListener {
    /**
     * The adapter is kept only for its context.
     */
    final OrderAdapter adapter;

    CompletedDownloadClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityDownloads.class));
    }
}
