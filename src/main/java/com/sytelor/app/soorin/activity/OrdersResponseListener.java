package com.sytelor.app.soorin.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import app.adapter.OrderAdapter;
import app.model.Order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the orders list from the server's JSON array.
 */
class OrdersResponseListener implements Response.Listener<String> {

    final ActivityLastOrders activity;

    OrdersResponseListener(ActivityLastOrders activityLastOrders) {
        this.activity = activityLastOrders;
    }

    @Override
    public void onResponse(String response) {
        // Hiding first means a good reply clears an earlier failure.
        this.activity.hideError();
        try {
            List<Order> orders = new ArrayList<>();
            // A reply that is not a JSON array, or an order missing a key, ends in the catch and
            // shows the retry view.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each order needs id, name, price, status and items; downloadable is optional.
                Order order = new Order();
                order.id = jsonObject.get("id").toString();
                order.name = jsonObject.get("name").toString();
                order.price = jsonObject.get("price").toString();
                order.status = jsonObject.get("status").toString();
                // optString gives "" when "downloadable" is missing, so that key alone never fails
                // the parse.
                order.downloadable = jsonObject.optString("downloadable");
                order.items = jsonObject.getJSONArray("items");
                orders.add(order);
            }
            // The adapter is set only after every order parses, so one bad order leaves no list
            // rather than a partial one. An empty array sets an empty list, not the error view.
            this.activity.ordersRecycler.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
            this.activity.ordersRecycler.setAdapter(new OrderAdapter(this.activity, orders));
        } catch (Exception unused) {
            // This path retries with a RetryRunnable, not the ReloadOrdersRunnable used on network
            // errors.
            this.activity.showError(new RetryRunnable(this));
        }
    }
}
