/*
 * Handles the server's reply to a code check. A status of "true" in any case logs in with the
 * phone number and code, and any other status shows an invalid-code toast. A reply that cannot be
 * parsed shows the error state with a retry that resubmits the same code.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class VerifyCodeResponseListener implements com.android.volley.Response.Listener<String> {

    final VerifySms verifyActivity;
    final String code;

    VerifyCodeResponseListener(VerifySms activityVerifySms, String code) {
        this.verifyActivity = activityVerifySms;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        this.verifyActivity.hideError();
        try {
            JSONObject responseObj = new JSONObject(response);
            // get followed by toString accepts either a JSON boolean true or the string "true". A
            // missing status key throws, which leads to the retry path.
            String status = responseObj.get("status").toString();
            if (status.equalsIgnoreCase("true")) {
                this.verifyActivity.loginWithCode(this.verifyActivity.phoneNumber, this.code);
            } else {
                Toast.makeText(this.verifyActivity, this.verifyActivity.getString(R.string.invalid_code_entered), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            this.verifyActivity.showError(new RetryVerifyRunnable(this));
        }
    }
}
