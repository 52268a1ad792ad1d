/*
 * Volley string request that saves the profile form. The body is built from the activity when
 * Volley asks for it, so edits made after construction but before sending are included.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ProfileSaveRequest extends com.android.volley.toolbox.StringRequest {

    final ProfileActivity activity;

    ProfileSaveRequest(ProfileActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("action", "setProfileDetails");
        // The user id comes from the stored settings, not the form. Each form field is sent as the
        // edit text's current text, so an empty field goes out as an empty string.
        params.put("userId", activity.settings.getUid());
        params.put("name", activity.nameEditText.getText().toString());
        params.put("family", activity.familyEditText.getText().toString());
        params.put("email", activity.emailEditText.getText().toString());
        params.put("display_name", activity.displayNameEditText.getText().toString());

        return params;
    }

}
