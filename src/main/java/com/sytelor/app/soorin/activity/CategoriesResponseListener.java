/*
 * Parses the categories reply, keeps the first list received as the root categories, and then
 * displays the list. If parsing fails, the error state is shown with a retry that reloads.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoriesResponseListener implements com.android.volley.Response.Listener<String> {

    final ActivitySelectCategories categoriesActivity;

    CategoriesResponseListener(ActivitySelectCategories activitySelectCategories) {
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    public void onResponse(String response) {
        // The error state is cleared before parsing, so a successful reply after a retry removes
        // it.
        this.categoriesActivity.hideError();
        try {
            JSONArray categoriesArray = new JSONObject(response).getJSONArray("categories");
            // Only a load that arrives while categories is still null sets the root list. Later
            // loads leave the root list untouched.
            if (this.categoriesActivity.categories == null) {
                this.categoriesActivity.setRootCategories(categoriesArray);
            }
            this.categoriesActivity.setCategories(categoriesArray);
        } catch (Exception e) {
            // Any exception lands here, including malformed JSON or a missing "categories" key.
            this.categoriesActivity.showError(new RetryCategoriesRunnable(this));
        }
    }
}
