/*
 * Lists the products of an order, each with its unescaped name, quantity, optional price with
 * currency and a thumbnail. The currency and the fallback image URL are read from AppPreferences
 * on every bind.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import java.util.List;

import app.model.OrderItem;
import org.apache.commons.lang3.StringEscapeUtils;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    Context context;
    List<OrderItem> items;

    public OrderItemAdapter(Context c, List<OrderItem> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderItem itm = items.get(position);
        AppPreferences prefs = AppPreferences.getInstance(this.context);

        // unescapeHtml4 turns entities such as &amp; back into characters before display.
        holder.nameView.setText(StringEscapeUtils.unescapeHtml4(itm.name));
        // Every lowercase "x" in the localized template is replaced by the quantity, so a template
        // like "Amount: x" with quantity "3" shows "Amount: 3". The template should contain "x"
        // only at that spot.
        holder.countView.setText(context.getString(R.string.amount_x_item).replace("x",itm.quantity));

        // An empty price hides the view, and a price shows it again in a recycled row.
        if(itm.price.length() > 0) {
            holder.priceView.setVisibility(View.VISIBLE);
            // The price is shown as stored, followed by a space and the currency.
            holder.priceView.setText(itm.price +" "+prefs.getCurrency());
        } else {
            holder.priceView.setVisibility(View.GONE);
        }

        // Expects a non-null image string; an empty value or "false" falls back to the preference
        // image, then to the bundled placeholder. Each branch loads into the view, so a recycled
        // row always gets a new picture, and override(90,90) requests a 90x90 image.
        if(itm.image.length() > 0 && !itm.image.equalsIgnoreCase("false")) {

            RequestBuilder<Drawable> mRequestBuilder =  Glide.with(this.context)
                    .load(itm.image);
            mRequestBuilder.apply(new RequestOptions().override(90,90));
            mRequestBuilder.into(holder.imageView);
        }
        else if (prefs.getDefImg().length() > 0) {
            RequestBuilder<Drawable> mRequestBuilder =  Glide.with(this.context)
                    .load(prefs.getDefImg());
            mRequestBuilder.apply(new RequestOptions().override(90,90));
            mRequestBuilder.into(holder.imageView);
        } else {
            RequestBuilder<Drawable> mRequestBuilder =  Glide.with(this.context)
                    .load(R.drawable.no_image_available);
            mRequestBuilder.apply(new RequestOptions().override(90,90));
            mRequestBuilder.into(holder.imageView);
        }


    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_row, parent, false);
        return new OrderItemViewHolder(itemView);
    }


    public class OrderItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView countView;
        public TextView priceView;
        public ImageView imageView;

        public OrderItemViewHolder(View view) {
            super(view);
            this.nameView = (TextView)view.findViewById(R.id.item_name);
            this.countView = (TextView)view.findViewById(R.id.item_count);
            this.priceView = (TextView)view.findViewById(R.id.item_price);
            this.imageView = (ImageView)view.findViewById(R.id.item_image);
        }
    }
}
