package com.sytelor.app.soorin.activity;

class CategoriesErrorListener implements b.c.a.r.a_2 {

    final ActivitySelectCategories categoriesActivity;

    CategoriesErrorListener(ActivitySelectCategories activitySelectCategories) {
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    public void a(b.c.a.w error) {
        this.categoriesActivity.showError(new RetryCategoriesRunnableTwo(this));
    }
}
