/*
 * Fills the navigation drawer list, each row showing an icon and a label. Taps go through
 * DrawerItemClickListener, which closes the drawer before running the item's own listener. Icons
 * come either from a bundled resource or from a web URL loaded with Glide.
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

import java.util.List;

import app.model.ListItem;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    Context context;
    List<ListItem> items;

    public DrawerAdapter(Context c, List<ListItem> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        ListItem li = this.items.get(position);

        // A null URL uses the bundled resource. A URL that does not start with "http" loads
        // nothing and clears the icon of a recycled row.
        if (li.iconUrl == null) {

            holder.iconView.setImageResource(li.iconRes);

        } else {

            if (li.iconUrl.startsWith("http")) {

                // Remote icons are requested at 128 pixels. Glide ties the request to the view, so
                // a later load into the same view replaces it.
                RequestBuilder<Drawable> mRequestBuilder = Glide.with(context)
                        .load(li.iconUrl);
                mRequestBuilder.apply(new RequestOptions().override(128));
                mRequestBuilder.into(holder.iconView);

            } else {
                // Clearing the Glide request first stops an earlier load for this recycled view
                // from finishing later and putting an old icon back.
                Glide.with(context).clear(holder.iconView);
                holder.iconView.setImageDrawable(null);
            }

        }
        holder.labelView.setText(li.label);
        // Each bind makes a new listener holding this row's item.
        holder.itemView.setOnClickListener(new DrawerItemClickListener(this, li));

    }

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.drawer_row, parent, false);
        return new DrawerViewHolder(itemView);
    }


    public class DrawerViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView labelView;

        public DrawerViewHolder(View v) {

            super(v);
            this.iconView = v.findViewById(R.id.row_iv);
            this.labelView = v.findViewById(R.id.row_tv);

        }

    }
}
