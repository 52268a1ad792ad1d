package com.sytelor.app.soorin.activity;

class RetryCategoriesRunnableTwo implements Runnable {

    final CategoriesErrorListener listener;

    RetryCategoriesRunnableTwo(CategoriesErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.categoriesActivity.loadCategories();
    }
}
