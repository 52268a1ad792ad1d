/*
 * Opens the category selection screen from the drawer activity when the bound view is clicked.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenCategoriesListener implements View.OnClickListener {

    final BaseDrawerActivity activity;

    OpenCategoriesListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, ActivitySelectCategories.class);
        // Sends isWoo as false; OpenWooCategoriesListener opens the same screen with true.
        i.putExtra("isWoo", false);
        activity.startActivity(i);
    }
}
