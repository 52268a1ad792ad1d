/*
 * Retry used when the save response cannot be parsed; it calls saveProfile again on the same
 * activity.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveExceptionRetry implements Runnable {

    final ProfileSaveListener holder;

    ProfileSaveExceptionRetry(ProfileSaveListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.saveProfile();
    }
}
