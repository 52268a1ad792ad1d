package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class TokenValidationRequest extends b.c.a.a.m {

    final VerifySms verifyActivity;
    final String code;

    TokenValidationRequest(VerifySms activityVerifySms, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener, String code2) {
        super(method, url, listener, errorListener);
        this.verifyActivity = activityVerifySms;
        this.code = code2;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "checkTokenValidation");
        params.put("number", this.verifyActivity.phoneNumber);
        params.put("code", "" + this.code);
        return params;
    }
}
