/*
 * Retry action that reloads the categories through the activity held by the error listener,
 * repeating the whole load.
 */
package com.sytelor.app.soorin.activity;

class CategoriesErrorRetryRunnable implements Runnable {

    final CategoriesErrorListener listener;

    CategoriesErrorRetryRunnable(CategoriesErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.categoriesActivity.loadCategories();
    }
}
