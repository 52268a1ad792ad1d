/*
 * Handles the SMS-code response. When state is true, it opens the verification screen with the
 * phone number and the exist flag. Otherwise, it toasts the server's msg.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class LoginResponseHandler implements Response.Listener<String> {

    final LoginActivity activity;
    final String phoneNumber;

    LoginResponseHandler(LoginActivity loginActivity, String phoneNumber) {
        this.activity = loginActivity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResponse(String response) {
        this.activity.hideError();
        try {
            JSONObject json = new JSONObject(response);
            // The state is compared case-insensitively to "true", so either a JSON boolean true or
            // the string "TRUE" counts as success.
            if (json.get("state").toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
                Intent intent = new Intent(this.activity, VerifySms.class);
                intent.putExtra("number", this.phoneNumber);
                intent.putExtra("exist", json.get("exist").toString());
                this.activity.startActivity(intent);
                // The login screen is finished so that back does not return to it from
                // verification.
                this.activity.finish();
                return;
            }
            Toast.makeText(this.activity, "" + json.get("msg").toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Bad JSON or a missing key shows the error view with a retry built on this handler.
            this.activity.showError(new ReloadRunnable(this));
        }
    }
}
