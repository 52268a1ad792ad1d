package com.sytelor.app.soorin.activity;

/**
 * Any network error offers a save retry.
 */
class ProfileErrorListener implements com.android.volley.Response.ErrorListener {

    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showError(new ProfileErrorRetry(this));
    }
}
