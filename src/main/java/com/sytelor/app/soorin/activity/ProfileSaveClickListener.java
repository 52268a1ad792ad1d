/*
 * Checks the email field before saving the profile.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

class ProfileSaveClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    ProfileSaveClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty email is allowed, while a non-empty one must pass isValidEmail; for example, ""
        // saves, but "abc" only shows the toast and sends nothing.
        if (activity.emailEditText.getText().toString().length() != 0 && (! ProfileActivity.isValidEmail(activity.emailEditText.getText().toString()))) {
            Toast.makeText(activity, R.string.please_enter_email_correct, Toast.LENGTH_SHORT).show();
        } else {
            activity.saveProfile();
        }
    }

}
