/*
 * Asks the server to check an SMS code against the phone number held by the verify screen. The
 * code is fixed at construction, while the number is read when the body is built.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class TokenValidationRequest extends com.android.volley.toolbox.StringRequest {

    final VerifySms verifyActivity;
    final String code;

    TokenValidationRequest(VerifySms activityVerifySms, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, String code) {
        super(method, url, listener, errorListener);
        this.verifyActivity = activityVerifySms;
        this.code = code;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "checkTokenValidation");
        params.put("number", this.verifyActivity.phoneNumber);
        // The concatenation turns a null code into the text "null" rather than a null map value.
        params.put("code", "" + this.code);
        return params;
    }
}
