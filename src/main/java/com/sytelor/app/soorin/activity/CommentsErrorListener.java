package com.sytelor.app.soorin.activity;

/**
 * Replaces any existing error view with a fresh one. That view's retry action calls loadComments
 * again.
 */
class CommentsErrorListener implements b.c.a.r.a_2 {

    final CommentsActivity activity;

    CommentsErrorListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.hideError();
        activity.showError(new ProfileReloadRunnable(this));
    }
}
