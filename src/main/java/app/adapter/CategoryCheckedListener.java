package app.adapter;

import android.widget.CompoundButton;

import app.model.CategoryItem;

/**
 * Adds the category to the adapter's selection when its box is checked and removes it when the
 * box is cleared.
 */
class CategoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CategoryFilterAdapter adapter;
    final CategoryItem item;

    CategoryCheckedListener(CategoryFilterAdapter adapter, CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // filterValue is the slug, so the adapter's selection always holds slugs, never ids or
        // titles.
        if (isChecked) {
            adapter.selectCategory(this.item.filterValue);
        } else {
            adapter.deselectCategory(this.item.filterValue);
        }
    }
}
