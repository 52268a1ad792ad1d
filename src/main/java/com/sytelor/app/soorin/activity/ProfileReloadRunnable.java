/*
 * Runs a new profile request through the activity held by the given response listener, going back
 * through fetchProfile so the loading view shows again.
 */
package com.sytelor.app.soorin.activity;

/**
 * Reloads the profile.
 */
class ProfileReloadRunnable implements Runnable {

    final ProfileResponseListener holder;

    ProfileReloadRunnable(ProfileResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.fetchProfile();
    }

}
