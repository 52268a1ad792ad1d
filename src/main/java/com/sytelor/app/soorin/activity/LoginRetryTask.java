/*
 * Retry action that requests the SMS code again through the login activity held by the error
 * handler.
 */
package com.sytelor.app.soorin.activity;

class LoginRetryTask implements Runnable {

    final LoginErrorHandler parent;

    LoginRetryTask(LoginErrorHandler loginErrorHandler) {
        this.parent = loginErrorHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.requestSmsCode();
    }
}
