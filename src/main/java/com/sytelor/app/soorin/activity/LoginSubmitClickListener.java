package com.sytelor.app.soorin.activity;

import android.view.View;

/**
 * Submits the email or phone login once the input passes validation.
 */
class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.validateEmailLogin()) {
            // The input decides whether the username is sent as an email.
            this.activity.requestEmailLogin(LoginActivity.isValidEmail(this.activity.emailPhoneEt.getText().toString()));
        }
    }
}
