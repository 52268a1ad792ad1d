package com.sytelor.app.soorin.activity;

/**
 * Connects the pager to ListingActivity's page counter and its flags.
 */
class PagingCallbacks implements b.f.a_2.a_3 {

    final ListingActivity activity;

    PagingCallbacks(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Load next page of data
        activity.page++;
        activity.loading = true;
        activity.loadProducts(activity.page, activity.query);
    }

    @Override
    public boolean b() {
        return activity.loaded;
    }

    @Override
    public boolean z() {
        return activity.loading;
    }
}
