/*
 * Runs the profile fetch again when the error view's retry is used after a reply that could not be
 * parsed.
 */
package com.sytelor.app.soorin.activity;

class ProfileResponseRetryRunnable implements Runnable {
    final ProfileResponseListener listener;
    ProfileResponseRetryRunnable(ProfileResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.activity.fetchProfile();
    }
}
