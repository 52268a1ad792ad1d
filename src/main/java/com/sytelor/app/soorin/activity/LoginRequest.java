/*
 * Builds the form body for a login request from the login screen's identifier and password fields,
 * along with a flag saying whether the identifier is an email. Both field values pass through
 * Codec.encode before they are sent.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

import com.sytelor.app.soorin.utils.Codec;

class LoginRequest extends com.android.volley.toolbox.StringRequest {

    final LoginActivity activity;
    final boolean isEmail;

    LoginRequest(LoginActivity activity, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, boolean isEmail) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.isEmail = isEmail;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "loginWithEmail");
        // The flag is sent as the text "true" or "false".
        params.put("is_email", "" + isEmail);
        // The fields are read when Volley builds the body, so any edits made after the request was
        // constructed are included.
        params.put("username", Codec.encode(this.activity.emailPhoneEt.getText().toString()));
        params.put("password", Codec.encode(this.activity.emailPassEt.getText().toString()));
        return params;
    }
}
