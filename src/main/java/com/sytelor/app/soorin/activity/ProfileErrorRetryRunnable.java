/*
 * Retry action for a failed profile request: runs fetchProfile again on the error listener's
 * activity.
 */
package com.sytelor.app.soorin.activity;

class ProfileErrorRetryRunnable implements Runnable {
    final ProfileFetchErrorListener listener;
    ProfileErrorRetryRunnable(ProfileFetchErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.fetchProfile();
    }
}
