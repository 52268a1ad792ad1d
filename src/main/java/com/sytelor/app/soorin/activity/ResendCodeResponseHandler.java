/*
 * Reads the resend-code response and toasts either the localized new-code-sent message when state
 * is true or the server's msg text otherwise.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class ResendCodeResponseHandler implements Response.Listener<String> {
    final VerifySms activity;

    ResendCodeResponseHandler(VerifySms verifySms) {
        this.activity = verifySms;
    }

    @Override
    public void onResponse(String response) {
        String message;
        // Any error view left from an earlier failure is cleared before parsing.
        this.activity.hideError();
        // Unparseable JSON or a missing key is ignored silently, with no toast and no error view.
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.get("state").toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
                message = this.activity.getString(R.string.new_code_sent);
            } else {
                message = "" + responseObject.get("msg").toString();
            }
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
    }
}
