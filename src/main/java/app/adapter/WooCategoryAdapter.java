/*
 * Lists shop or blog categories and lets the user drill down through nested children and back out
 * again. categoryStack holds the path from a root placeholder to the category being browsed.
 * CategoryClickListener pushes onto it and replaces items with that category's children.
 * popCategory removes the top entry, rebuilds the list for the new top and tells
 * ActivitySelectCategories which title to show.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.activity.ActivitySelectCategories;
import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;

public class WooCategoryAdapter extends RecyclerView.Adapter<WooCategoryAdapter.WooCategoryViewHolder> {
    public Context context;
    boolean isWoo = false;

    /**
     * items is what the RecyclerView shows now. categoryStack is the drill-down path and is shared
     * with CategoryClickListener.
     */
    public List<CategoryItem> items, categoryStack;

    public WooCategoryAdapter(Context context, List<CategoryItem> items, boolean isWoo) {
        this.items = items;
        this.context = context;
        this.isWoo = isWoo;
        categoryStack = new ArrayList<>();
        // The stack starts with one placeholder for the root, with id "0" and an empty slug. A
        // stack of size 1 therefore means the top level.
        categoryStack.add(new CategoryItem(null, "", "0", null, null, null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WooCategoryViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        String title = StringEscapeUtils.unescapeHtml4(item.title);
        holder.titleView.setText(title);
        RequestBuilder<Drawable> requestBuilder;
        // A missing image is null, empty or "false". The filter icon is used when isWoo is true,
        // and the blog categories icon otherwise.
        if (item.imageUrl == null || item.imageUrl.equalsIgnoreCase("false") || item.imageUrl.length() == 0) {
            if (isWoo) {
                requestBuilder = Glide.with(context).load(R.drawable.filter_ic);
            } else {
                requestBuilder = Glide.with(context).load(R.drawable.blog_categories_ic);
            }
        } else {
            requestBuilder = Glide.with(context).load(item.imageUrl);
            // Remote images are decoded at 150 by 150 pixels.
            requestBuilder.apply(new RequestOptions().override(150, 150));
        }
        requestBuilder.into(holder.iconView);

        /*
        . On category clicked
            1. Add it in the stack
            2. List all of its children (if has), after an "All of *" item
            3. Change header to current category name
         */
        holder.itemView.setOnClickListener(new CategoryClickListener(this, item));
    }

    @NonNull
    @Override
    public WooCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WooCategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.woo_category_row, parent, false));
    }

    public class WooCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;

        public WooCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_cat);
            iconView = itemView.findViewById(R.id.iv_cat);
        }
    }

    /**
     * Returns true when it rebuilt a parent level. It returns false when back reaches the top
     * level; in that case the header is cleared, but items still hold the level just left.
     */
    public boolean popCategory() {
        // The stack must be non-empty here, because remove on an empty list throws
        // IndexOutOfBoundsException.
        categoryStack.remove(categoryStack.size() - 1);
        if (categoryStack.size() == 1 || categoryStack.size() == 0) {
            if (context instanceof ActivitySelectCategories) {
                ((ActivitySelectCategories) context).showCategoryTitle(null);
            }
            return false;
        } else {
            // For a path of root, then Clothing, then Shirts, popping Shirts leaves Clothing on
            // top. The list becomes "All of Clothing" followed by Clothing's children.
            CategoryItem category = categoryStack.get(categoryStack.size() - 1);
            List<CategoryItem> categoryItems = new ArrayList<>();
            categoryItems.add(new CategoryItem(context.getString(R.string.all_of) + " " + category.title, category.slug, "-2", category.imageUrl, null, category.count));
            // Only items with a non-empty children array are ever pushed, and the placeholder sits
            // at index 0. So with two or more entries, the top has children here. A child missing
            // a required key is skipped.
            for (int i = 0; i < category.children.length(); i++) {
                try {
                    JSONObject o = category.children.getJSONObject(i);
                    categoryItems.add(new CategoryItem(o.get("title").toString(), o.get("slug").toString(), o.get("id").toString(), o.get("image").toString(), o.getJSONArray("children"), o.get("count").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            items = categoryItems;
            notifyDataSetChanged();
            if (context instanceof ActivitySelectCategories) {
                ((ActivitySelectCategories) context).showCategoryTitle(category.title);
            }
            return true;
        }
    }
}
