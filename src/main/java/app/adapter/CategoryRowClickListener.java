package app.adapter;

import android.view.View;

/**
 * A tap anywhere on the row toggles its checkbox, which then updates the selection through
 * CategoryCheckedListener.
 */
class CategoryRowClickListener implements View.OnClickListener {
    final CategoryFilterAdapter adapter;
    final CategoryFilterAdapter.CategoryViewHolder holder;

    CategoryRowClickListener(CategoryFilterAdapter adapter, CategoryFilterAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
    }
}
