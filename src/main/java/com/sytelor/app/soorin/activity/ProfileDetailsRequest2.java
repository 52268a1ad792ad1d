package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST parameters for saving profile fields, read from the edit texts when the request is sent.
 */
class ProfileDetailsRequest2 extends b.c.a.a.m {

    final ProfileActivity activity;

    ProfileDetailsRequest2(ProfileActivity activity, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("action", "setProfileDetails");
        params.put("userId", activity.settings.getUid());
        params.put("name", activity.nameEditText.getText().toString());
        params.put("family", activity.familyEditText.getText().toString());
        params.put("email", activity.emailEditText.getText().toString());
        params.put("display_name", activity.displayNameEditText.getText().toString());

        return params;
    }

}
