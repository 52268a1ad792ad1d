package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import java.util.List;

import app.model.OrderItem;
import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Lists the lines of an order with name, quantity, price and image.
 */
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.OrderItemViewHolder> {

    Context context;
    List<OrderItem> items;

    public OrderItemAdapter(Context c, List<OrderItem> i) {

        context = c;
        items = i;

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        OrderItem itm = items.get(position);
        AppPreferences prefs = AppPreferences.getInstance(this.context);

        holder.nameView.setText(StringEscapeUtils.unescapeHtml4(itm.name));
        // Replaces every "x" in the localized template with the quantity; for example "x items"
        // with 3 becomes "3 items".
        holder.countView.setText(context.getString(R.string.amount_x_item).replace("x",itm.quantity));

        // An empty price hides the view. It is never made visible again, so a recycled row stays
        // hidden.
        if(itm.price.length() > 0) {
            holder.priceView.setText(itm.price +" "+prefs.getCurrency());
        } else {
            holder.priceView.setVisibility(View.GONE);
        }

        // The image must be non-null. Fallback order is the item image, then the default image,
        // then a placeholder; "false" counts as no image.
        if(itm.image.length() > 0 && !itm.image.equalsIgnoreCase("false")) {

            b.d.a.l<Drawable> mRequestBuilder =  b.d.a.c_2.b(this.context)
                    .a(itm.image);
            mRequestBuilder.a(new b.d.a.g.g().a(90,90));
            mRequestBuilder.a(holder.imageView);
        }
        else if (prefs.getDefImg().length() > 0) {
            b.d.a.l<Drawable> mRequestBuilder =  b.d.a.c_2.b(this.context)
                    .a(prefs.getDefImg());
            mRequestBuilder.a(new b.d.a.g.g().a(90,90));
            mRequestBuilder.a(holder.imageView);
        } else {
            b.d.a.l<Drawable> mRequestBuilder =  b.d.a.c_2.b(this.context)
                    .a(Integer.valueOf(R.drawable.no_image_available));
            mRequestBuilder.a(new b.d.a.g.g().a(90,90));
            mRequestBuilder.a(holder.imageView);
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
