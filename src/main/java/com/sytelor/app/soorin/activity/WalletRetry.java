/*
 * Retry action for a failed wallet request; running it calls loadWallet again.
 */
package com.sytelor.app.soorin.activity;

class WalletRetry implements Runnable {

    final WalletErrorListener holder;

    WalletRetry(WalletErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.loadWallet();
    }
}
