package com.sytelor.app.soorin.activity;

class ReloadCommentsRunnable implements Runnable {

    final CommentsHolder errorListener;

    ReloadCommentsRunnable(CommentsHolder holder) {
        this.errorListener = holder;
    }

    @Override
    public void run() {
        errorListener.activity.loadOrders();
    }
}
