package com.sytelor.app.soorin.activity;

class ReloadCommentsRunnable implements Runnable {

    final CommentsErrorListener fragment;

    ReloadCommentsRunnable(CommentsErrorListener holder) {
        this.fragment = holder;
    }

    @Override
    public void run() {
        fragment.activity.loadComments();
    }
}
