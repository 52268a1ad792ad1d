package com.sytelor.app.soorin.activity;

class RetryCategoriesRunnable implements Runnable {

    final CategoriesResponseListener outer;

    RetryCategoriesRunnable(CategoriesResponseListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.categoriesActivity.loadCategories();
    }
}
