package com.sytelor.app.soorin.activity;

/**
 * Retry action that reruns loadWallet on the activity held by the wallet listener.
 */
class WalletRetryRunnable implements Runnable {

    final WalletDataListener holder;

    WalletRetryRunnable(WalletDataListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadWallet();
    }
}
