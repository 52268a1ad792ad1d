/*
 * Answers any failed profile save by showing the activity's error view; its retry action is given
 * this listener, and the activity through it.
 */
package com.sytelor.app.soorin.activity;

class ProfileSaveErrorListener implements com.android.volley.Response.ErrorListener {

    final ProfileActivity activity;

    ProfileSaveErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showError(new ProfileErrorRetry(this));
    }
}
