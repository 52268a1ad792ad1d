/*
 * Handles the profile save reply. On a "true" status it stores the entered email in settings,
 * shows a toast and reloads the profile; any other status, or a parse failure, shows an error
 * whose retry saves again.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class ProfileSaveListener implements com.android.volley.Response.Listener<String> {

    final ProfileActivity activity;

    ProfileSaveListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {

            JSONObject json = new JSONObject(response) ;
            String status = json.get("status").toString();
            // Success requires the text "true", in any case; every other status counts as a
            // failure.
            if(status.equalsIgnoreCase("true")) {
                // The email is read from the field when the response arrives, so any edit made
                // while the request was in flight is what gets stored.
                activity.settings.setUserEmail(activity.emailEditText.getText().toString());
                Toast.makeText(activity, R.string.your_data_saved_successfully, Toast.LENGTH_SHORT).show();
                activity.fetchProfile();
            } else {
                activity.showError(new ProfileStatusRetry(this));
            }

        } catch (Exception ex) {
            activity.showError(new ProfileSaveExceptionRetry(this));
        }

    }

}
