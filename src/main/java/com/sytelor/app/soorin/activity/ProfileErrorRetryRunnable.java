package com.sytelor.app.soorin.activity;

/**
 * Retries the profile fetch after a network error.
 */
class ProfileErrorRetryRunnable implements Runnable {
    final ProfileErrorListener2 listener;
    ProfileErrorRetryRunnable(ProfileErrorListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.fetchProfile();
    }
}
