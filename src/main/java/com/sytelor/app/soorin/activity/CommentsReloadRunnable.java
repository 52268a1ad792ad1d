package com.sytelor.app.soorin.activity;

/**
 * Retry action for a failed comments load.
 */
class CommentsReloadRunnable implements Runnable {

    final CommentsErrorListener holder;

    CommentsReloadRunnable(CommentsErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The retry carries no state of its own; loadComments decides what to fetch.
        holder.activity.loadComments();
    }
}
