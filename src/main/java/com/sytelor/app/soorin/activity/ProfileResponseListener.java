/*
 * Fills the profile form from the server reply. A JSON status of true reads email, name, family
 * and display name and shows them; any other status offers a reload from the error view.
 */
package com.sytelor.app.soorin.activity;

import org.json.JSONObject;

class ProfileResponseListener implements com.android.volley.Response.Listener<String> {
    final ProfileActivity activity;

    ProfileResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {
            JSONObject json = new JSONObject(response);
            if(json.get("status").toString().equalsIgnoreCase("true")) {
                // parse data
                String email = json.get("email").toString();
                String name = json.get("name").toString();
                String family = json.get("family").toString();
                String displayName = json.get("display_name").toString();
                // An empty email is still shown in the field but does not overwrite the stored
                // user email.
                if(email.length() > 0)
                    activity.settings.setUserEmail(email);
                // fill EditTexts
                activity.emailEditText.setText(email);
                activity.nameEditText.setText(name);
                activity.familyEditText.setText(family);
                activity.displayNameEditText.setText(displayName);
            } else {
                activity.hideError();
                activity.showError(new ProfileReloadRunnable(this));
            }
        } catch (Exception e) {
            activity.showError(new ProfileResponseRetryRunnable(this));
        }
    }
}
