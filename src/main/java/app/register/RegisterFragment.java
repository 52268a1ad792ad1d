/*
 * Collects a phone number, an email and a password for registration. onCreateView binds the three
 * fields and the submit card, and onActivityCreated tints the card and attaches the click
 * listener. validateInputs checks the fields, and submitRegistration queues a Volley POST whose
 * body RegisterRequest reads from those same fields when Volley builds it. The response and error
 * listeners report back through notifyMessage and the shared loginActivity.
 */
package app.register;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.sytelor.app.soorin.activity.LoginActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;

public class RegisterFragment extends Fragment {
    EditText emailEditText;
    EditText passwordEditText;
    EditText phoneEditText;
    LoginActivity loginActivity;
    CardView submitCard;

    // Accessor for the request listeners of this package
    static void notifyMessage(RegisterFragment fragment, String message) {
        fragment.showMessage(message);
    }

    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target) || !Patterns.EMAIL_ADDRESS.matcher(target).matches()) {
            return false;
        }
        return true;
    }

    /**
     * Hides the soft keyboard before the toast. Any exception in that step is swallowed, so a
     * failure there does not stop the message from being shown.
     */
    private void showMessage(String message) {
        try {
            View view;
            // "input_method" is the literal value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
            View focusedView = getActivity().getCurrentFocus();
            if (focusedView == null) {
                // With nothing focused, a new unattached View is used; its window token is null.
                view = new View(getActivity());
            } else {
                view = focusedView;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    final void submitRegistration() {
        // Shows the loading state first; the error listener later calls hideError on the same
        // activity.
        loginActivity.showLoading();
        RegisterRequest request = new RegisterRequest(this, Request.Method.POST, General.getInstance().getServerAddress(), new RegisterResponseListener(this), new RegisterErrorListener(this));
        // Turns off Volley's response cache, so each submit goes to the network.
        request.setShouldCache(false);
        // A retry count of -1 leaves Volley no retry, so the registration is posted at most once.
        // The 0 ms timeout is handed to the connection, where zero means no time limit.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Checks the phone, then the email, then the password, and toasts only the first failure. Each
     * length must be at least 6, so a 5-character "12345" fails and "123456" passes. The phone
     * check reports the short_username text.
     */
    final boolean validateInputs() {
        int messageId;
        if (phoneEditText.getText().toString().length() <= 5) {
            messageId = R.string.short_username;
        } else if (!isValidEmail(emailEditText.getText().toString())) {
            messageId = R.string.incorrect_email;
        } else if (passwordEditText.getText().toString().length() <= 5) {
            messageId = R.string.password_hint;
        } else {
            return true;
        }
        showMessage(getString(messageId));
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentLayout = LayoutInflater.from(getActivity()).inflate(R.layout.register_frag, container, false);
        phoneEditText = fragmentLayout.findViewById(R.id.phone_et);
        emailEditText = fragmentLayout.findViewById(R.id.email_et);
        passwordEditText = fragmentLayout.findViewById(R.id.pass_et);
        submitCard = fragmentLayout.findViewById(R.id.sendRegisterToServer);
        return fragmentLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a LoginActivity, or this cast throws.
        loginActivity = (LoginActivity) getActivity();
        // The stored primary color must be hex digits without a '#'. For example, "FF5722" becomes
        // "#FF5722"; any other form makes parseColor throw.
        submitCard.setCardBackgroundColor(Color.parseColor("#" + AppPreferences.getInstance(getActivity()).getPrimaryColor()));
        submitCard.setOnClickListener(new SubmitRegistrationClickListener(this));
    }
}
