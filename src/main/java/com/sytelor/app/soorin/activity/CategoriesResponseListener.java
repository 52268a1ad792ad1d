package com.sytelor.app.soorin.activity;

import org.json.JSONArray;
import org.json.JSONObject;

class CategoriesResponseListener implements b.c.a.r.b_2<String> {

    final ActivitySelectCategories categoriesActivity;

    CategoriesResponseListener(ActivitySelectCategories activitySelectCategories) {
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    public void a(String response) {
        this.categoriesActivity.hideError();
        try {
            JSONArray categoriesArray = new JSONObject(response).getJSONArray("categories");
            if (this.categoriesActivity.categories == null) {
                this.categoriesActivity.parseCategories(categoriesArray);
            }
            this.categoriesActivity.setCategories(categoriesArray);
        } catch (Exception e) {
            this.categoriesActivity.showError(new RetryCategoriesRunnable(this));
        }
    }
}
