/*
 * Shows a list of orders as RecyclerView rows, each with a name, a price, a localized status
 * label, pay and download actions chosen by status, and a nested list of the order's items.
 * OrderViewHolder looks up a row's views once when onCreateViewHolder inflates it.
 * onBindViewHolder fills them from the order at that position and builds a fresh OrderItemAdapter
 * from the order's JSON items. postOrderAction sends an order id to the server through the shared
 * request queue, handing this adapter to both its success and error handlers. The context must be
 * a BaseDrawerActivity, because the request path and the error listener both cast it to show
 * loading and error states.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Order;
import app.model.OrderItem;

import com.android.volley.Request;
import com.sytelor.app.soorin.activity.BaseDrawerActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    /**
     * Package-private so listener classes in this package can reach it, as OrderErrorListener does
     * to show the error state and a toast.
     */
    Context context;
    /**
     * Kept as passed, not copied; getItemCount and onBindViewHolder read it directly.
     */
    List<Order> orders;

    public OrderAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }


    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Finds all row views once per inflated row, so each bind only sets their content and
     * visibility.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView orderName, priceText, statusText;
        public RecyclerView itemsRecycler;
        public CardView downloadCard;
        public TextView payButton;


        public OrderViewHolder(View itemView) {
            super(itemView);

            orderName = itemView.findViewById(R.id.order_name);
            itemsRecycler = itemView.findViewById(R.id.items_recycler);
            priceText = itemView.findViewById(R.id.price);
            statusText = itemView.findViewById(R.id.status_pardakht);
            payButton = itemView.findViewById(R.id.pay_order);
            downloadCard = itemView.findViewById(R.id.card_download);

        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {

        final Order order = orders.get(position);

        holder.orderName.setText(order.name);
        holder.priceText.setText(order.price + " " + AppPreferences.getInstance(context).getCurrency());
        // The raw status string is shown first; each known status replaces it with a localized
        // label below, while an unrecognized status keeps this raw text.
        holder.statusText.setText(order.status);

        // "pending", "completed" and "processing" are matched case-sensitively; the other statuses
        // ignore case. A status that matches no branch hides both actions.
        if (order.status.equals("pending")) {
            // Every branch sets the visibility of both the pay button and the download card,
            // because a recycled holder would otherwise keep the previous order's state.
            holder.payButton.setVisibility(View.VISIBLE);
            // A new listener bound to this adapter and this order replaces any listener left on
            // the recycled button.
            holder.payButton.setOnClickListener(new PendingPayClickListener(this, order));

            holder.statusText.setText(R.string.pending);

            holder.downloadCard.setVisibility(View.GONE);
        }
        else {
            if (order.status.equals("completed")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.paid);
                // The download card is shown only when downloadable is the string "true" in any
                // case, and hidden otherwise.
                if (order.downloadable != null && order.downloadable.equalsIgnoreCase("true")) {
                    holder.downloadCard.setVisibility(View.VISIBLE);
                    // Only the completed and processing branches attach a download listener, and
                    // each is built from this adapter alone.
                    holder.downloadCard.setOnClickListener(new CompletedDownloadClickListener(this));
                } else {
                    holder.downloadCard.setVisibility(View.GONE);
                }



            } else if (order.status.equals("processing")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.processing);

                if (order.downloadable!= null && order.downloadable.equalsIgnoreCase("true")) {
                    holder.downloadCard.setVisibility(View.VISIBLE);
                    holder.downloadCard.setOnClickListener(new ProcessingDownloadClickListener(this));
                } else {
                    holder.downloadCard.setVisibility(View.GONE);
                }

            } else if (order.status.equalsIgnoreCase("cancelled")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.cancelled);

                        holder.downloadCard.setVisibility(View.GONE);


            }else if (order.status.equalsIgnoreCase("on-hold")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.on_hold);

                        holder.downloadCard.setVisibility(View.GONE);


            }else if (order.status.equalsIgnoreCase("refunded")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.refunded);

                        holder.downloadCard.setVisibility(View.GONE);


            }else if (order.status.equalsIgnoreCase("failed")) {

                holder.payButton.setVisibility(View.GONE);

                holder.statusText.setText(R.string.failed);

                        holder.downloadCard.setVisibility(View.GONE);

            } else {
                holder.payButton.setVisibility(View.GONE);
                holder.downloadCard.setVisibility(View.GONE);
            }

        }

        // A new item list and a new nested adapter are built on every bind. Each item needs the
        // "name", "count", "price" and "image" keys; one missing key throws JSONException, and
        // the row then shows no items.
        try {
                JSONArray items = order.items;

                    List<OrderItem> orderItems = new ArrayList<>();
                    // An items array of length 3 yields three OrderItem objects in the same order;
                    // each value is stored through toString, so a numeric count of 2 becomes the
                    // text "2".
                    for (int i = 0; i < items.length(); i++) {
                        OrderItem item = new OrderItem();
                        JSONObject jsonO = items.getJSONObject(i);

                        item.name = jsonO.get("name").toString();
                        item.quantity = jsonO.get("count").toString();
                        item.price = jsonO.get("price").toString();
                        item.image = jsonO.get("image").toString();

                        orderItems.add(item);
                    }

                        // Vertical and not reversed, so the first JSON item is drawn at the top of
                        // the nested list.
                        holder.itemsRecycler.setLayoutManager(
                                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        holder.itemsRecycler.setAdapter(new OrderItemAdapter(context, orderItems));


        } catch (JSONException e) {
            // Clearing the adapter keeps a recycled row from still showing the previous order's
            // items.
            holder.itemsRecycler.setAdapter(null);
            e.printStackTrace();
        }


    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the inflater apply the row's layout params.
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.orders_row, parent, false));
    }


    /**
     * Shows the activity's loading state first, then queues a POST to the server address; the
     * response handler gets this adapter, and the error listener gets both the adapter and the
     * order id.
     */
    void postOrderAction(final String orderId) {

        ((BaseDrawerActivity) context).showLoading();

        OrderPostRequest req =
                new OrderPostRequest(this, Request.Method.POST, General.getInstance().getServerAddress(),
                        new RedirectResponseHandler(this),
                        new OrderErrorListener(this, orderId), orderId);

        // Response caching is turned off, so a stored response is never reused for this request.
        req.setShouldCache(false);

        // Volley runs the request asynchronously, so this method returns before either handler
        // fires.
        General.getInstance().addToRequestQueue(req);

    }


}
