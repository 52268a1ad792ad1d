/*
 * When run, asks the login activity, reached through the given response handler, to request an SMS
 * code.
 */
package com.sytelor.app.soorin.activity;

class ReloadRunnable implements Runnable {

    final LoginResponseHandler owner;

    ReloadRunnable(LoginResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.requestSmsCode();
    }
}
