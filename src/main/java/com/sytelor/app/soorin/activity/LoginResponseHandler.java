package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Handles the login request's reply; the phone number is passed on to the SMS verification screen.
 */
class LoginResponseHandler implements Response.Listener<String> {

    final LoginActivity activity;
    final String phoneNumber;

    LoginResponseHandler(LoginActivity loginActivity, String str) {
        this.activity = loginActivity;
        this.phoneNumber = str;
    }

    @Override
    public void onResponse(String str) {
        this.activity.hideError();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // The server's "state" is compared as text, so "true" in any case counts as success.
            if (jSONObject.get("state").toString().equalsIgnoreCase(Boolean.TRUE.toString())) {
                Intent intent = new Intent(this.activity, VerifySms.class);
                intent.putExtra("number", this.phoneNumber);
                intent.putExtra("exist", jSONObject.get("exist").toString());
                this.activity.startActivity(intent);
                // Finishing the login screen keeps it off the back stack once verification starts.
                this.activity.finish();
                return;
            }
            Toast.makeText(this.activity, "" + jSONObject.get("msg").toString(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any parse failure or missing key shows the error view, whose retry re-runs the
            // request.
            this.activity.showError(new ReloadRunnable(this));
        }
    }
}
