/*
 * Handles the server's reply to an SMS code check. A state of "true", in any letter case, logs the
 * user in and opens the main screen. Any other state shows a failure toast. A body that is not a
 * JSON object, or that has no state key, ends in the error view with a retry.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySmsResponseListener implements Response.Listener<String> {
    final VerifySms activity;
    final String phoneNumber;
    final String code;

    VerifySmsResponseListener(VerifySms activity, String phoneNumber, String code) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.code = code;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {
            JSONObject result = new JSONObject(response);
            if (result.get("state").toString().equalsIgnoreCase("true")) {
                // The phone number is stored before login. If userId is missing, get throws after
                // the number is already stored, and the error view shows.
                activity.settings.setUserNumber(phoneNumber);
                activity.settings.login(result.get("userId").toString());

                Toast.makeText(
                        activity, activity.getString(R.string.successfully_logged)
                        , Toast.LENGTH_SHORT).show();

                Intent goHome = new Intent(activity, MainActivity.class);
                activity.startActivity(goHome);
                // Finishing removes the verify screen, so going back from the main screen does not
                // return to it.
                activity.finish();
            } else {
                String msg = activity.getString(R.string.registeration_failed);
                // isNull is true both for a missing key and for a JSON null, so either case shows
                // only the failure text.
                if (!result.isNull("msg"))
                    msg += " : " + result.get("msg").toString();
                Toast.makeText(
                        activity, msg
                        , Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            activity.showError(new DeferredCall(this));
        }
    }
}
