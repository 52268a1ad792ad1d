package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for the lost-password action; only the action name is sent as a parameter.
 */
class LostPasswordRequest extends b.c.a.a.m {

    final LoginActivity activity;

    LostPasswordRequest(LoginActivity activity,
                        int method,
                        String url,
                        b.c.a.r.b_2 listener,
                        b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "lostPassword");
        return params;
    }
}
