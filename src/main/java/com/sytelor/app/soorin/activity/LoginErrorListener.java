package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

class LoginErrorListener implements b.c.a.r.a_2 {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public void a(b.c.a.w error) {
        activity.hideError();
        activity.showError(activity.getString(R.string.connection_failed));
    }
}
