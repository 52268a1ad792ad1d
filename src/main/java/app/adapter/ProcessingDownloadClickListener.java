/*
 * Starts the downloads screen from a processing order's row through the order adapter's context;
 * as for completed orders, no order data is passed.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ActivityDownloads;

/**
 * Opens the downloads screen from a processing order.
 */
class ProcessingDownloadClickListener implements View.OnClickListener {
    final OrderAdapter adapter;

    ProcessingDownloadClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, ActivityDownloads.class));
    }
}
