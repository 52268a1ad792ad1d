package com.sytelor.app.soorin.activity;

/**
 * Reloads the profile, despite the class name.
 */
class WalletReloadRunnable implements Runnable {

    final ProfileResponseListener holder;

    WalletReloadRunnable(ProfileResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.fetchProfile();
    }

}
