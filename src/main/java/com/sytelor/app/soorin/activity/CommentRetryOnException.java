/*
 * Retry used when the comment response could not be parsed; it resubmits the stored comment and
 * rating through submitComment.
 */
package com.sytelor.app.soorin.activity;

class CommentRetryOnException implements Runnable {

    final CommentSubmitListener submitTask;

    CommentRetryOnException(CommentSubmitListener task) {
        this.submitTask = task;
    }

    @Override
    public void run() {
        submitTask.activity.submitComment(submitTask.comment, submitTask.rating);
    }
}
