/*
 * Restarts the app at SplashActivity with the clicked category's key as the target extra.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class SelectorItemClickListener implements View.OnClickListener {
    final SelectorActivity.CategoryAdapter.CategoryViewHolder item;
    final SelectorActivity.CategoryAdapter parent;

    SelectorItemClickListener(SelectorActivity.CategoryAdapter.CategoryViewHolder item, SelectorActivity.CategoryAdapter parent) {
        this.item = item;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects moves made after the holder was
        // bound.
        SelectorActivity.CategoryItem categoryItem = parent.items.get(item.getAdapterPosition());
        Intent intent = new Intent(parent.context, SplashActivity.class);
        intent.putExtra("target", categoryItem.key);
        parent.context.startActivity(intent);
    }
}
