/*
 * Retry action for a failed profile save request; running it calls saveProfile again on the
 * listener's activity.
 */
package com.sytelor.app.soorin.activity;

class ProfileErrorRetry implements Runnable {

    final ProfileSaveErrorListener holder;

    ProfileErrorRetry(ProfileSaveErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.saveProfile();
    }
}
