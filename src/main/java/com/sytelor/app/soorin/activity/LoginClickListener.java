package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Click handler that triggers a password reset request on the login screen.
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity loginActivity) {
        this.activity= loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPasswordReset();
    }
}
