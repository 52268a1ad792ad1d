/*
 * Shows a tree of categories, each with a checkbox, and tracks which ones are selected for a
 * filter. A row with children gets its own nested RecyclerView, whose adapter is rebuilt from the
 * child JSON on every bind, so nesting goes as deep as the data. Selection lives in
 * selectedCategories, a list of values compared ignoring case. selectCategory and deselectCategory
 * change it without redrawing, setSelectedCategories replaces it and redraws, and checkbox changes
 * reach this adapter through CategoryCheckedListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CategoryItem;
import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> {

    public Context context;
    public List<CategoryItem> categories;

    /**
     * Maps slug to title for the top-level categories given to this adapter only; getSelectedTitle
     * reads it.
     */
    HashMap<String,String> slugToTitle;
    /**
     * Stays null until selectCategory or setSelectedCategories runs. Each nested adapter starts
     * with its own null selection.
     */
    List<String> selectedCategories = null;
    boolean allowNested;

    public CategoryFilterAdapter(Context c, List<CategoryItem> categories, boolean allowNested) {

        this.categories = categories;
        context = c;
        this.allowNested = allowNested;

        slugToTitle = new HashMap<String,String>();
        for(int x = 0 ; x < categories.size(); x++) {
            CategoryItem ci = categories.get(x);
            slugToTitle.put(ci.slug, ci.title);
        }

    }

    @Override
    public int getItemCount() {

        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryFilterAdapter.CategoryViewHolder holder, int position) {
        final CategoryItem it = categories.get(position);
        holder.titleView.setText(StringEscapeUtils.unescapeHtml4(it.title));
        // Child entries are parsed into CategoryItem objects. An entry missing title, slug, id,
        // image, children or count throws and is skipped, while its siblings are still shown.
        if(it.children != null && it.children.length() > 0) {
            holder.childList.setVisibility(View.VISIBLE);
            List<CategoryItem> kids = new ArrayList<CategoryItem>();
            for (int i = 0; i< it.children.length(); i++){
                try {
                    JSONObject obj = it.children.getJSONObject(i);
                    CategoryItem kid = new CategoryItem(
                            obj.get("title").toString(),
                            obj.get("slug").toString(),
                            obj.get("id").toString(),
                            obj.get("image").toString(),
                            obj.getJSONArray("children"),
                            obj.get("count").toString());
                    kids.add(kid);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            holder.childList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            holder.childList.setAdapter(new CategoryFilterAdapter(context, kids, allowNested));

        } else {
            holder.childList.setVisibility(View.GONE);
        }

        // The listener is attached before setChecked below, so setChecked also fires it whenever
        // it changes a recycled row's check state.
        holder.checkBox.setOnCheckedChangeListener(new CategoryCheckedListener(this, it));
        holder.itemView.setOnClickListener(new CategoryRowClickListener(holder));

        // A row is checked when its filterValue equals any selected value, ignoring case. With no
        // selection, every row is unchecked.
        if(selectedCategories != null && selectedCategories.size() > 0) {
            boolean found = false;
            for( int x = 0 ; x < selectedCategories.size(); x++) {
                if(it.filterValue.equalsIgnoreCase(selectedCategories.get(x))){
                    found = true;
                }
            }
            holder.checkBox.setChecked(found);
        } else {
            holder.checkBox.setChecked(false);
        }
    }

    /**
     * Adds the slug unless an equal one, ignoring case, is already there, so this path adds no
     * duplicates. The view is not redrawn.
     */
    public void selectCategory(String slug){
        if (selectedCategories == null){
            selectedCategories = new ArrayList<String>();
        }
        boolean found = false;
        for(int i = 0; i < selectedCategories.size(); i++) {
            if(selectedCategories.get(i).toString().equalsIgnoreCase(slug)){
                found = true;
            }
        }
        if(!found) {
            selectedCategories.add(slug);
        }
    }

    public void setSelectedCategories(List<String> v) {

        selectedCategories = v;
        notifyDataSetChanged();

    }

    @Override
    public CategoryFilterAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.woo_filter_category_row, parent, false);
        return new CategoryFilterAdapter.CategoryViewHolder(itemView);
    }

    /**
     * Removes only the first match, ignoring case; setting i past the end stops the loop. Expects
     * selectedCategories to be non-null already.
     */
    public void deselectCategory(String slug){
        for(int i = 0; i < selectedCategories.size(); i++) {
            if(selectedCategories.get(i).toString().equalsIgnoreCase(slug)){
                selectedCategories.remove(i);
                i = selectedCategories.size() + 1;
            }
        }
    }

    /**
     * With exactly one selection, returns its title from slugToTitle, which gives null for a slug
     * outside this adapter's top-level categories. With none or several, it returns the generic
     * some-categories string. Expects selectedCategories to be non-null.
     */
    public String getSelectedTitle() {

        if(selectedCategories.size() == 1){
            String v = selectedCategories.get(0);
            String title = slugToTitle.get(v);
            return title;
        } else {
            return context.getString(R.string.some_categories);
        }
    }

    public List<String> getSelectedCategories() {
        return selectedCategories;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        RecyclerView childList;
        TextView titleView;
        CheckBox checkBox;

        public CategoryViewHolder(View view) {
            super(view);
            this.childList = (RecyclerView)view.findViewById(R.id.recyclerView);
            this.titleView = (TextView)view.findViewById(R.id.title_cat);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }

    }

}
