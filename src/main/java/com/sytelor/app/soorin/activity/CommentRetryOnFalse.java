/*
 * Retry used when the server answered with a false status; it resubmits the same comment and
 * rating through submitComment.
 */
package com.sytelor.app.soorin.activity;

class CommentRetryOnFalse implements Runnable {

    final CommentSubmitListener submitTask;

    CommentRetryOnFalse(CommentSubmitListener task) {
        this.submitTask = task;
    }

    @Override
    public void run() {
        submitTask.activity.submitComment(submitTask.comment, submitTask.rating);
    }
}
