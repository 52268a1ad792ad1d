package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

/**
 * Shows the result of a resend-code request.
 */
class ResendCodeResponseHandler implements Response.Listener<String> {
    final VerifySms activity;

    ResendCodeResponseHandler(VerifySms verifySms) {
        this.activity = verifySms;
    }

    @Override
    public void onResponse(String str) {
        String str2;
        this.activity.hideError();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // A true "state" shows the resource text; otherwise the server's "msg" is shown.
            if (jSONObject.get("state").toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
                VerifySms verifySms = this.activity;
                str2 = verifySms.getString(R.string.new_code_sent);
            } else {
                str2 = "" + jSONObject.get("msg").toString();
            }
            // A malformed reply is ignored, with no toast.
            Toast.makeText(this.activity, str2, Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
        }
    }
}
