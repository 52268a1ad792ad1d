package com.sytelor.app.soorin.activity;

/**
 * A network failure shows the error view with a retry of the profile fetch.
 */
class ProfileErrorListener2 implements b.c.a.r.a_2 {
    final ProfileActivity activity;
    ProfileErrorListener2(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.showError(new ProfileErrorRetryRunnable(this));
    }
}
