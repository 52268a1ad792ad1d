/*
 * Handles taps on WooCategoryAdapter rows, either drilling into a category's children or opening
 * ListingActivity for a chosen term. It works on the adapter's shared categoryStack and items.
 * Drilling pushes the tapped item and replaces items with a synthetic "All of" entry plus one
 * entry per child. popCategory later rebuilds earlier levels from that stack.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ActivitySelectCategories;
import com.sytelor.app.soorin.activity.ListingActivity;
import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.CategoryItem;

class CategoryClickListener implements View.OnClickListener {
    final WooCategoryAdapter adapter;
    final CategoryItem item;

    CategoryClickListener(WooCategoryAdapter categoryAdapter, CategoryItem item) {
        adapter = categoryAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JSONArray childs = item.children;
        if (childs != null && childs.length() > 0) {
            adapter.categoryStack.add(item);
            List<CategoryItem> categoryItems = new ArrayList<>();
            // After the push, the top of the stack is the tapped item itself, so the "All of"
            // entry carries its slug, image and count.
            CategoryItem category = adapter.categoryStack.get(adapter.categoryStack.size() - 1);
            // The id "-2" marks this synthetic entry. A later tap on it is recognised by that id
            // and opens a listing for the whole category being browsed.
            categoryItems.add(new CategoryItem(adapter.context.getString(R.string.all_of) + " " + category.title, category.slug, "-2", category.imageUrl, null, category.count));
            for (int i = 0; i < item.children.length(); i++) {
                try {
                    JSONObject o = item.children.getJSONObject(i);
                    // Each child needs title, slug, id, image, children and count. A child missing
                    // any of them throws JSONException and is skipped, while the other children
                    // are still added.
                    categoryItems.add(new CategoryItem(o.get("title").toString(), o.get("slug").toString(), o.get("id").toString(), o.get("image").toString(), o.getJSONArray("children"), o.get("count").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (adapter.context instanceof ActivitySelectCategories) {
                ((ActivitySelectCategories) adapter.context).showCategoryTitle(item.title);
            }
            // Replacing the list and calling notifyDataSetChanged redraws every row at the new
            // level.
            adapter.items = categoryItems;
            adapter.notifyDataSetChanged();
        } else {
            Intent i;
            String term_title = "";
            if (item.id.equalsIgnoreCase("-2")) {
                // At the root the stack holds only the placeholder added by the adapter's
                // constructor. "All of" there opens an unfiltered listing with an empty slug and
                // an empty title.
                if (adapter.categoryStack.size() == 1 || adapter.categoryStack.size() == 0) {
                    i = new Intent(adapter.context, ListingActivity.class);
                    i.putExtra("isWoo", adapter.isWoo);
                    i.putExtra("term_slug", "");
                } else {
                    // Deeper down, the top of the stack is the category being browsed. This branch
                    // starts the activity itself and returns, so its title isn't overwritten by
                    // the empty term_title put below.
                    CategoryItem currentCategory = adapter.categoryStack.get(adapter.categoryStack.size() - 1);
                    i = new Intent(adapter.context, ListingActivity.class);
                    i.putExtra("isWoo", adapter.isWoo);
                    i.putExtra("term_slug", currentCategory.slug);
                    i.putExtra("term_title", currentCategory.title);
                    adapter.context.startActivity(i);
                    return;
                }
            } else {
                // A leaf category opens the listing filtered by its own slug and titled with its
                // own title.
                i = new Intent(adapter.context, ListingActivity.class);
                i.putExtra("term_slug", item.slug);
                term_title = item.title;
                i.putExtra("isWoo", adapter.isWoo);
            }
            i.putExtra("term_title", term_title);
            adapter.context.startActivity(i);
        }
    }
}
