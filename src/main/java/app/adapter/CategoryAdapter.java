/*
 * Binds a list of Category items into RecyclerView rows. The row layout is chosen by layoutStyle,
 * and each row is coloured from hex strings given at construction. Each bind decodes HTML entities
 * in the title and applies the text and card colours, with a fallback when a hex string fails to
 * parse. It then attaches a TermClickListener carrying this adapter and the category. An image is
 * loaded through Glide only when the inflated layout has an image view.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

import app.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;
    String taxonomy, postType;

    public List<Category> categories;
    boolean isWoo;
    /**
     * Hex colour strings without the leading '#'. onBindViewHolder prepends it, so a value like
     * "FF0000" becomes "#FF0000" before Color.parseColor.
     */
    String layoutStyle, textColor, cardColor;

    /**
     * postType, taxonomy and isWoo are only read by TermClickListener. layoutStyle must
     * be non-null, since onCreateViewHolder calls equalsIgnoreCase on it.
     */
    public CategoryAdapter(Context context, List<Category> model, String postType, String taxonomy, boolean isWoo, String layoutStyle, String textColor, String cardColor) {
        this.context = context;
        this.categories = model;
        this.postType = postType;
        this.taxonomy = taxonomy;
        this.isWoo = isWoo;
        this.layoutStyle = layoutStyle;
        this.textColor = textColor;
        this.cardColor = cardColor;

    }

    @Override
    public int getItemCount() {
        // categories is the caller's list reference, used directly, so it must be non-null and
        // changes to it show up here.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        // unescapeHtml4 turns entities into their characters, so a title like "Food &amp; Drink"
        // shows as "Food & Drink".
        holder.titleView.setText(StringEscapeUtils.unescapeHtml4(category.title));
        try {
            // Color.parseColor throws on a malformed string, including "#null" when textColor is
            // null, and the catch keeps the bind going.
            int intColor = Color.parseColor("#" + textColor);
            holder.titleView.setTextColor(intColor);
        } catch (Exception ex) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#000000"));

        }

        try {
            // If cardColor doesn't parse, the card falls back to the primary colour from
            // AppPreferences, which is also read as hex without '#'.
            int intColor = Color.parseColor("#" + cardColor);
            holder.cardView.setCardBackgroundColor(intColor);
        } catch (Exception ex) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#" + AppPreferences.getInstance(context).getPrimaryColor()));
        }

        // A fresh listener on each bind ties the click to the category now at this position, since
        // holders are reused for other rows.
        holder.itemView.setOnClickListener(new TermClickListener(this, category));

        if (holder.imageView != null) {
            RequestBuilder<Drawable> requestBuilder;
            // An image URL that is null, blank or the literal "false" counts as absent, and the
            // bundled category icon is shown instead.
            if (category.imageUrl == null || category.imageUrl.trim().length() <= 0 || category.imageUrl.equalsIgnoreCase("false")) {
                requestBuilder = Glide.with(context).load(R.drawable.ic_categoryyy);
            } else {
                requestBuilder = Glide.with(context).load(category.imageUrl);
                // override(100) asks Glide to decode the remote image at 100 by 100 pixels.
                requestBuilder.apply(new RequestOptions().override(100));
            }
            requestBuilder.into(holder.imageView);
        }

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutStyle "advanced", in any letter case, selects the advanced row; any other value
        // uses the plain row.
        if (layoutStyle.equalsIgnoreCase("advanced")) {
            return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.advanced_category_row, parent, false));
        } else {
            return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.category_row, parent, false));
        }
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView = null;
        public CardView cardView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_cat);
            titleView = itemView.findViewById(R.id.category_row_tv);
            // Only layouts that contain image_view_cat set imageView. Otherwise it stays null, and
            // onBindViewHolder skips the image load.
            if (itemView.findViewById(R.id.image_view_cat) != null) {
                imageView = itemView.findViewById(R.id.image_view_cat);
            }
        }
    }


}
