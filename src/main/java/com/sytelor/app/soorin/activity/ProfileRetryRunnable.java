package com.sytelor.app.soorin.activity;

/**
 * Retry action that reruns loadWallet on the activity held by the wallet listener.
 */
class ProfileRetryRunnable implements Runnable {

    final WalletDataListener holder;

    ProfileRetryRunnable(WalletDataListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadWallet();
    }
}
