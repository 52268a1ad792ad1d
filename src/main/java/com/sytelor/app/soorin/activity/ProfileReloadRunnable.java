package com.sytelor.app.soorin.activity;

/**
 * Retry action for a failed comments load. Despite its name, it reloads comments, not the profile.
 */
class ProfileReloadRunnable implements Runnable {

    final CommentsErrorListener holder;

    ProfileReloadRunnable(CommentsErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadComments();
    }
}
