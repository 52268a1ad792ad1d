package com.sytelor.app.soorin.activity;

/**
 * Retry action that reruns fetchProfile on the activity held by the wallet listener.
 */
class ProfileRetryRunnable implements Runnable {

    final WalletDataListener holder;

    ProfileRetryRunnable(WalletDataListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.fetchProfile();
    }
}
