/*
 * Lists TagItem entries as tappable cards whose text is the tag name prefixed with "# ". Each card
 * opens its tag through a TagClickListener that gets this adapter and the tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import app.model.TagItem;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    Context context;
    List<TagItem> tags;

    public TagAdapter(Context context, List<TagItem> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        TagItem tagItem = tags.get(position);
        AppPreferences preferences = AppPreferences.getInstance(context);
        // HTML entities in the name are decoded first, so "rock &amp; roll" shows as "# rock &
        // roll".
        holder.tagNameView.setText("# " + StringEscapeUtils.unescapeHtml4(tagItem.name));
        // The text colour is fixed at hex 222222 rather than read from preferences.
        holder.tagNameView.setTextColor(Color.parseColor("#" + "222222"));
        // The click is bound to the card view found by cardTag, not to itemView.
        holder.cardView.setOnClickListener(new TagClickListener(this, tagItem));
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.tag_recycler_item, parent, false);
        return new TagViewHolder(v);
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagNameView;
        CardView cardView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagNameView = itemView.findViewById(R.id.tag_name_tv);
            cardView = itemView.findViewById(R.id.cardTag);
        }
    }
}
