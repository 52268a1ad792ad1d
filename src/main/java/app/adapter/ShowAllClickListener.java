package app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ListingActivity;

import org.json.JSONObject;

/**
 * "Show all" of a home list row: opens the full listing, of products for a shop row and of posts
 * otherwise.
 */
class ShowAllClickListener implements View.OnClickListener {
    final HomeItemsAdapter host;
    final JSONObject item;
    final boolean isWooCommerce;

    ShowAllClickListener(HomeItemsAdapter host, JSONObject item, boolean isWooCommerce) {
        this.host = host;
        this.item = item;
        this.isWooCommerce = isWooCommerce;
    }

    @Override
    public void onClick(View view) {
        // Only the isWoo flag reaches the listing; no value of the row's JSON is passed on.
        Intent intent = new Intent(host.context, ListingActivity.class);
        intent.putExtra("isWoo", isWooCommerce);
        host.context.startActivity(intent);
    }
}
