package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class VerifyCodeResponseListener implements com.android.volley.Response.Listener<String> {

    final VerifySms verifyActivity;
    final String phone;

    VerifyCodeResponseListener(VerifySms activityVerifySms, String str) {
        this.verifyActivity = activityVerifySms;
        this.phone = str;
    }

    @Override
    public void onResponse(String response) {
        this.verifyActivity.hideError();
        try {
            JSONObject responseObj = new JSONObject(response);
            String status = responseObj.get("status").toString();
            if (status.equalsIgnoreCase("true")) {
                this.verifyActivity.submitNumberChange(this.verifyActivity.phoneNumber, this.phone);
            } else {
                Toast.makeText(this.verifyActivity, this.verifyActivity.getString(R.string.invalid_code_entered), 0).show();
            }
        } catch (Exception e) {
            this.verifyActivity.showError(new RetryVerifyRunnable(this));
        }
    }
}
