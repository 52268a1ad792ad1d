/*
 * Handles the server's reply to a registration. A failure reply shows its message. A success
 * stores the typed phone number and the returned user id and email in AppPreferences, then
 * replaces the current screen with MainActivity.
 */
package app.register;

import android.content.Intent;

import com.android.volley.Response;
import com.sytelor.app.soorin.activity.MainActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONObject;

/**
 * Volley answer to the registration request: a "state" of "false" shows the server's "msg";
 * otherwise the new user is logged in and the main screen opens.
 */
class RegisterResponseListener implements Response.Listener<String> {
    final RegisterFragment fragment;

    RegisterResponseListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public void onResponse(String response) {
        this.fragment.loginActivity.hideError();
        try {
            JSONObject obj = new JSONObject(response);
            // Case is ignored, so "False" also counts as a failure; any other value counts as
            // success.
            String state = obj.get("state").toString();
            if (state.equalsIgnoreCase("false")) {
                String msg = obj.get("msg").toString();
                RegisterFragment.notifyMessage(this.fragment, msg);
            } else {
                RegisterFragment.notifyMessage(this.fragment, this.fragment.getString(R.string.successfully_logged));
                AppPreferences preferences = AppPreferences.getInstance(this.fragment.getActivity());
                preferences.setUserNumber(this.fragment.phoneEditText.getText().toString());
                preferences.login(obj.get("userId").toString());
                preferences.setUserEmail(obj.get("email").toString());
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), MainActivity.class));
                // Finishing the host activity keeps Back from returning to the registration form.
                this.fragment.getActivity().finish();
            }
        } catch (Exception e) {
            // Reached when the reply is not JSON or lacks "state", "msg", "userId" or "email"; by
            // then some preferences may already have been written.
            RegisterFragment.notifyMessage(this.fragment, this.fragment.getString(R.string.connection_failed));
        }
    }
}
