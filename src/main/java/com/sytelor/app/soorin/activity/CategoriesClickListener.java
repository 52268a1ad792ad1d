/*
 * Click handler that sends every click on its view to the given categories screen's goBackCategory
 * and ignores the clicked view.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class CategoriesClickListener implements View.OnClickListener {
    final ActivitySelectCategories activity;

    CategoriesClickListener(ActivitySelectCategories activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBackCategory();
    }
}
