package com.sytelor.app.soorin.activity;

class RetryCategoriesRunnableTwo implements Runnable {

    final CategoriesErrorListener outer;

    RetryCategoriesRunnableTwo(CategoriesErrorListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        this.outer.categoriesActivity.loadCategories();
    }
}
