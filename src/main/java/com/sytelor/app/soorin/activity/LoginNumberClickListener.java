/*
 * Checks the entered mobile number before requesting an SMS code, marking the field and showing a
 * keyboard hint when the check fails.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

class LoginNumberClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginNumberClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        // The number must start with 0 and be at least ten characters: 0912345678 passes, while
        // 912345678 or 091234567 fail.
        if (!this.activity.mobileNumberEt.getText().toString().startsWith("0") || this.activity.mobileNumberEt.getText().toString().length() <= 9) {
            this.activity.mobileNumberEt.setError(this.activity.getString(R.string.incorrect_number));
            Toast.makeText(this.activity, this.activity.getString(R.string.enter_english_keyboard), Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.requestSmsCode();
    }
}
