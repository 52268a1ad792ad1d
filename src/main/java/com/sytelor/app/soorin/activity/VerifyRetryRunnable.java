/*
 * Retry action that calls loginWithCode again with the username and code that the error listener
 * kept from the failed attempt.
 */
package com.sytelor.app.soorin.activity;

class VerifyRetryRunnable implements Runnable {
    final VerifyErrorListener errorListener;

    VerifyRetryRunnable(VerifyErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void run() {
        errorListener.activity.loginWithCode(errorListener.username, errorListener.code);
    }
}
