/*
 * When the categories request fails with any Volley error, the categories screen shows its error
 * state with a retry action.
 */
package com.sytelor.app.soorin.activity;

class CategoriesErrorListener implements com.android.volley.Response.ErrorListener {

    final ActivitySelectCategories categoriesActivity;

    CategoriesErrorListener(ActivitySelectCategories activitySelectCategories) {
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The retry runnable is given this listener so it can reach the same activity when the
        // user retries.
        this.categoriesActivity.showError(new CategoriesErrorRetryRunnable(this));
    }
}
