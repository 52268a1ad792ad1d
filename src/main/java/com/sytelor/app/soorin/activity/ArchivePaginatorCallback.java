package com.sytelor.app.soorin.activity;

import com.paginate.Paginate;

/**
 * Connects the pager to ArchiveActivity's page counter and its flags.
 */
class ArchivePaginatorCallback implements Paginate.Callbacks {

    final ArchiveActivity activity;

    ArchivePaginatorCallback(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Load next page of data
        activity.page++;
        activity.loading = true;
        activity.loadArchive(activity.page);
    }

    @Override
    public boolean hasLoadedAllItems() {
        // ArchiveResponseListener sets allItemsLoaded on the last page and resetPaging clears it.
        return activity.allItemsLoaded;
    }

    @Override
    public boolean isLoading() {
        return activity.loading;
    }
}
