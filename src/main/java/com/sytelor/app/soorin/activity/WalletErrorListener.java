package com.sytelor.app.soorin.activity;

/**
 * Any network error replaces the current error view with one that reloads the wallet.
 */
class WalletErrorListener implements b.c.a.r.a_2 {

    final WalletActivity activity;

    WalletErrorListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.hideError();
        activity.showError(new WalletRetry(this));
    }
}
