/*
 * Opens the category selection screen from the drawer activity when the bound view is clicked.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenWooCategoriesListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenWooCategoriesListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ActivitySelectCategories.class);
        // Sends isWoo as true; OpenCategoriesListener opens the same screen with false.
        i.putExtra("isWoo", true);
        activity.startActivity(i);
    }
}
