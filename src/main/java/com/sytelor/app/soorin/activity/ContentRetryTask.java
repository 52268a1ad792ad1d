/*
 * Retry action that asks the SMS verification screen, reached through the error listener, to
 * resend its code.
 */
package com.sytelor.app.soorin.activity;

class ContentRetryTask implements Runnable {

    final VerifySmsErrorListener parent;

    ContentRetryTask(VerifySmsErrorListener verifySmsErrorListener) {
        this.parent = verifySmsErrorListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.verifySms.resendCode();
    }
}
