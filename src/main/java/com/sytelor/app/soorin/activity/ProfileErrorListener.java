package com.sytelor.app.soorin.activity;

/**
 * Any network error offers a save retry.
 */
class ProfileErrorListener implements b.c.a.r.a_2 {

    final ProfileActivity activity;

    ProfileErrorListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.showError(new ProfileErrorRetry(this));
    }
}
