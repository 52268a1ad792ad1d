package com.sytelor.app.soorin.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONObject;

class LoginResponseListener implements Response.Listener<String>
{
    final LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.activity.hideError();
        try {
            JSONObject obj = new JSONObject(response);
            String state = obj.get("state").toString();
            if (state.equalsIgnoreCase("false")){
                String msg = obj.get("msg").toString();
                this.activity.showError(msg);
            }
            else
            {
                this.activity.showError(activity.getString(R.string.successfully_logged));
                 AppPreferences preferences = AppPreferences.getInstance(activity);
                preferences.setUserNumber(activity.emailPhoneEt.getText().toString());
                preferences.login( obj.get("userId").toString());
                preferences.setUserEmail( obj.get("email").toString());
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } catch (Exception e){
            activity.showError(activity.getString(R.string.connection_failed));
        }

    }
}
