/*
 * Volley string request that sends the sendRegisterSms action along with the given username as its
 * form parameters.
 */
package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SendRegisterSmsRequest extends StringRequest {
    final LoginActivity activity;
    final String username;

    SendRegisterSmsRequest(LoginActivity loginActivity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String username) {
        super(method, url, responseListener, errorListener);
        this.activity = loginActivity;
        this.username = username;
    }

    /**
     * Volley reads these params for the body of POST or PUT requests, so the request carries
     * exactly the action and username fields.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("action", "sendRegisterSms");
        hashMap.put("username", this.username);
        return hashMap;
    }
}
