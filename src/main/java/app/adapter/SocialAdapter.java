/*
 * Shows a row of social icons, one per SocialItem. Each icon is set from the item's drawable
 * resource, and a SocialClickListener receiving this adapter and the item is attached to it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.List;

import app.model.SocialItem;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialViewHolder> {

    Context context;
    List<SocialItem> items;

    public SocialAdapter(Context context, List<SocialItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SocialViewHolder holder, int position) {
        SocialItem item = items.get(position);
        // iconRes is a drawable resource id. It is set again on every bind because holders are
        // reused for other positions.
        holder.iconView.setImageResource(item.iconRes);
        // The listener is attached to the icon view rather than the whole row, so only the icon
        // itself responds to taps.
        holder.iconView.setOnClickListener(new SocialClickListener(this, item));
    }

    @NonNull
    @Override
    public SocialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocialViewHolder(LayoutInflater.from(context).inflate(R.layout.social_item, parent, false));
    }

    public class SocialViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public SocialViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_social);
        }
    }
}
