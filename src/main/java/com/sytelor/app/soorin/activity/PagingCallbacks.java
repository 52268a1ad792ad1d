/*
 * Connects the Paginate library to ListingActivity's page, loading and endReached fields.
 */
package com.sytelor.app.soorin.activity;

class PagingCallbacks implements com.paginate.Paginate.Callbacks {

    final ListingActivity activity;

    PagingCallbacks(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Load next page of data
        activity.page++;
        activity.loading = true;
        activity.loadProducts(activity.page, activity.searchQuery);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.endReached;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }
}
