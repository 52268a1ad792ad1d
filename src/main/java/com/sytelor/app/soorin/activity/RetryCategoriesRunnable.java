/*
 * Retry action after the categories reply could not be used: reloads categories on the same
 * activity the response listener was created for.
 */
package com.sytelor.app.soorin.activity;

class RetryCategoriesRunnable implements Runnable {

    final CategoriesResponseListener listener;

    RetryCategoriesRunnable(CategoriesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.categoriesActivity.loadCategories();
    }
}
