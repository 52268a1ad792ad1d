/*
 * Shows a category tree as one flat, selectable list in a dialog and passes the chosen categories
 * back to the listing screen. newInstance stores the categories as a JSON string and the
 * preselected slugs in the arguments. onCreateView parses them, wires the choose view to
 * ChooseClickListener and calls loadCategories, which builds the rows depth-first and installs a
 * CategoryFilterAdapter. The selection getters read from that adapter, so until it is set they
 * return null or a default label.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryFilterAdapter;
import app.model.CategoryItem;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategorySortFragment extends androidx.fragment.app.DialogFragment {

    JSONArray categories;
    View chooseView;
    RecyclerView categoryList;

    /**
     * Flattens a children array depth-first: each item is added, then its own children right after
     * it at level + 1. The title gets one dash per level and a space, e.g. level 2 and "Shoes"
     * gives "-- Shoes". A failed children lookup skips only those children; any other failure ends
     * the loop and returns the items gathered so far.
     */
    private List<CategoryItem> flattenCategories(int level, JSONArray categoryArray){
        List<CategoryItem> items = new ArrayList<>();
        String prefix = "";

        for (int i = 0; i < level ; i++) {
            prefix = "-"+prefix;
        }

        try {
            for (int j = 0; j < categoryArray.length(); j++) {
                JSONObject obj = categoryArray.getJSONObject(j);
                CategoryItem item = new CategoryItem(prefix + " " + obj.get("title").toString(), obj.get("slug").toString(), obj.get("id").toString(), obj.get("image").toString(), null, obj.get("count").toString());
                items.add(item);
                try {
                    JSONArray children = obj.getJSONArray("children");
                    if (children.length() > 0){
                        items.addAll(flattenCategories(level + 1, obj.getJSONArray("children")));
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return items;
    }

    /**
     * Categories travel as a string because a Bundle cannot hold a JSONArray; a null selectedSlugs
     * comes back as null, which selectTerms ignores.
     */
    public static app.register.CategorySortFragment newInstance(JSONArray categories, ArrayList<String> selectedSlugs) {
        app.register.CategorySortFragment fragment = new app.register.CategorySortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("catArr", categories.toString());
        bundle.putStringArrayList("termSlugs", selectedSlugs);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_category_sort, container, false);
        chooseView = view.findViewById(R.id.choose_ll);
        categoryList = view.findViewById(R.id.recyclerView);

        try {
            // Any failure here, such as missing arguments, leaves the dialog with no list and no
            // click handling on the choose view.
            categories=new JSONArray(getArguments().getString("catArr"));
            chooseView.setOnClickListener(new ChooseClickListener(this));
            loadCategories();
        } catch (Exception e) {
        }

        return view;
    }

    /**
     * Does nothing when termSlugs is null or before loadCategories has set the adapter.
     */
    public void selectTerms(List<String> termSlugs) {
        if (termSlugs != null) {
            CategoryFilterAdapter adapter = (CategoryFilterAdapter) categoryList.getAdapter();
            if (adapter != null )  adapter.setSelectedCategories(termSlugs);
        }
    }

    public List<String> getSelectedTerms() {
        CategoryFilterAdapter adapter = (CategoryFilterAdapter) categoryList.getAdapter();
        if (adapter != null )  return adapter.getSelectedCategories();
        return null;
    }

    public String getSelectedLabel() {
        CategoryFilterAdapter adapter = (CategoryFilterAdapter) categoryList.getAdapter();
        if (adapter != null )  return adapter.getSelectedTitle();
        return getString(R.string.some_categories);
    }

    /**
     * Top-level categories get no prefix, while their descendants are prefixed from level 1 on, so
     * a first-level child reads "- Name".
     */
    public void loadCategories() {
        List<CategoryItem> listdata=new ArrayList<>();
        try {
            for (int i = 0; i < categories.length(); i++) {
                JSONObject jsonObject = categories.getJSONObject(i);
                CategoryItem item = new CategoryItem(jsonObject.get("title").toString(), jsonObject.get("slug").toString(), jsonObject.get("id").toString(), jsonObject.get("image").toString(), null, jsonObject.get("count").toString());
                listdata.add(item);
                try {
                    JSONArray children = jsonObject.getJSONArray("children");
                    if (children.length() > 0){
                        // we need all the children to be in the same list
                        listdata.addAll(flattenCategories(1, jsonObject.getJSONArray("children")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter is set only after the whole list is built; if reading a top-level entry
            // fails, it is never set and the getters keep their fallbacks.
            categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            CategoryFilterAdapter adapter = new CategoryFilterAdapter(getActivity(), listdata, false);
            categoryList.setAdapter(adapter);
            // Preselection runs after the adapter exists, since selectTerms needs it.
            selectTerms(getArguments().getStringArrayList("termSlugs"));
        } catch (Exception ignored) {
        }
    }

}
