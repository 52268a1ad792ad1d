/*
 * Retry action for a failed comment request; running it calls submitComment again with the stored
 * comment and rating.
 */
package com.sytelor.app.soorin.activity;

class CommentErrorRetry implements Runnable {

    final CommentErrorListener submitTask;

    CommentErrorRetry(CommentErrorListener task) {
        this.submitTask = task;
    }

    @Override
    public void run() {
        submitTask.activity.submitComment(submitTask.comment, submitTask.rating);
    }

}
