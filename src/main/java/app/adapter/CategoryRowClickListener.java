package app.adapter;

import android.view.View;

/**
 * A tap anywhere on the row toggles its checkbox, which then updates the selection through
 * CategoryCheckedListener.
 */
class CategoryRowClickListener implements View.OnClickListener {
    final CategoryFilterAdapter.CategoryViewHolder holder;

    CategoryRowClickListener(CategoryFilterAdapter.CategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only the checkbox is changed here; CategoryCheckedListener then updates the selection.
        this.holder.checkBox.setChecked(!this.holder.checkBox.isChecked());
    }
}
