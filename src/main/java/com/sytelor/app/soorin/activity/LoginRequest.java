package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

import com.sytelor.app.soorin.utils.Codec;

class LoginRequest extends b.c.a.a.m {

    final LoginActivity activity;
    final boolean isEmail;

    LoginRequest(LoginActivity activity, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener, boolean isEmail) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.isEmail = isEmail;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "loginWithEmail");
        params.put("is_email", "" + isEmail);
        params.put("username", Codec.encode(this.activity.emailPhoneEt.getText().toString()));
        params.put("password", Codec.encode(this.activity.emailPassEt.getText().toString()));
        return params;
    }
}
