/*
 * A Volley string request for the SMS code check. It posts a login form when the screen's
 * existFlag reads "true" and a registration form otherwise. Both forms carry the Codec-encoded
 * username and the code.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.utils.Codec;

import java.util.HashMap;
import java.util.Map;

class VerifySmsRequest extends com.android.volley.toolbox.StringRequest {

    final VerifySms verifySms;
    final String username;
    final String code;

    VerifySmsRequest(VerifySms verifySms, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String username, String code) {
        super(method, url, listener, errorListener);
        this.verifySms = verifySms;
        this.username = username;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // existFlag is trimmed and compared ignoring case, so " TRUE " logs in while any other
        // text, including "false", registers. A null flag throws here.
        if (this.verifySms.existFlag.trim().equalsIgnoreCase("true")) {
            params.put("action", "loginUser");
            params.put("username", Codec.encode(username));
            params.put("code", code);
        }
        else {
            params.put("action", "registerUser");
            params.put("username", Codec.encode(username));
            params.put("code", code);
            params.put("password", "");
        }

        return params;
    }
}
