/*
 * Retry used when the server answers a save with a status other than true; it calls saveProfile
 * again.
 */
package com.sytelor.app.soorin.activity;

class ProfileStatusRetry implements Runnable {

    final ProfileSaveListener holder;

    ProfileStatusRetry(ProfileSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.saveProfile();
    }
}
