package com.sytelor.app.soorin.activity;

class ReloadCommentsRunnable implements Runnable {

    final CommentsHolder fragment;

    ReloadCommentsRunnable(CommentsHolder holder) {
        this.fragment = holder;
    }

    @Override
    public void run() {
        fragment.activity.loadOrders();
    }
}
