package com.sytelor.app.soorin.activity;

/**
 * Error listener for the single post request; it swaps any shown error for one whose retry action
 * reloads the post.
 */
class SinglePostResponseListener implements b.c.a.r.a_2 {

    final SingleActivity activity;

    SinglePostResponseListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        // The old error view is hidden first so two error views never stack.
        activity.hideError();
        activity.showError(new ListErrorRetryRunnable(this));
    }
}
