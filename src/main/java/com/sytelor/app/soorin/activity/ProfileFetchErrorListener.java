/*
 * Answers any failed profile fetch by showing the activity's error view, with a retry action built
 * around this listener.
 */
package com.sytelor.app.soorin.activity;

class ProfileFetchErrorListener implements com.android.volley.Response.ErrorListener {
    final ProfileActivity activity;
    ProfileFetchErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showError(new ProfileErrorRetryRunnable(this));
    }
}
