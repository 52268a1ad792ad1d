/*
 * Login screen that offers either a phone-number SMS login or a username-or-email and password
 * login, chosen by the SMS panel setting. onCreate shows one of the two views, colors the buttons
 * and builds click listeners with this activity. The request methods here each show the loading
 * view and queue an uncached Volley POST whose handlers also receive this activity. showError and
 * validateEmailLogin report input problems as toasts. Back closes a visible register fragment
 * before it finishes the screen.
 */
package com.sytelor.app.soorin.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.Codec;

public class LoginActivity extends BaseDrawerActivity {
    EditText mobileNumberEt;
    EditText emailPhoneEt;
    EditText emailPassEt;
    CardView goLoginEmailCard;
    CardView loginSmsCard;
    View loginWithSmsView;
    View loginEmailNumberView;
    TextView rulesTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.login_activity);
        setupToolbar(this, getString(R.string.login));
        buildDrawerMenu();
        loginSmsCard = (CardView) findViewById(R.id.login_sms_card);
        mobileNumberEt = (EditText) findViewById(R.id.mobile_number_et);
        goLoginEmailCard = (CardView) findViewById(R.id.go_login_email);
        rulesTv = (TextView) findViewById(R.id.rules_tv);
        loginSmsCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        goLoginEmailCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));


        loginEmailNumberView = findViewById(R.id.login_email_number);
        loginWithSmsView = findViewById(R.id.login_with_sms);

        emailPhoneEt = (EditText) findViewById(R.id.email_phone_et);
        emailPassEt = (EditText) findViewById(R.id.email_pass_et);

        // Only the value "email", in any case, shows the email form. Any other value, including an
        // empty one, shows the SMS form.
        if (settings.getSmsPanel().equalsIgnoreCase("email")) {
            loginEmailNumberView.setVisibility(View.VISIBLE);
            loginWithSmsView.setVisibility(View.GONE);
        } else {
            loginEmailNumberView.setVisibility(View.GONE);
            loginWithSmsView.setVisibility(View.VISIBLE);
        }


        loginSmsCard.setOnClickListener(new LoginNumberClickListener(this));
        goLoginEmailCard.setOnClickListener(new LoginSubmitClickListener(this));

        TextView goRegisterTv = (TextView) findViewById(R.id.go_register);
        String registerStr = goRegisterTv.getText().toString();
        // When the register label contains a fixed word, that word is wrapped in a font tag in the
        // primary color and the label is set from HTML. Otherwise the plain text is kept.
        if (registerStr.contains("\u0639\u0636\u0648\u06cc\u062a")) {
            registerStr = registerStr.replace("\u0639\u0636\u0648\u06cc\u062a",
                    "<font color='#" + settings.getPrimaryColor() + "'>\u0639\u0636\u0648\u06cc\u062a</font>");
            goRegisterTv.setText(Html.fromHtml(registerStr));
        }
        findViewById(R.id.go_register_ll).setOnClickListener(new RegisterFragmentClickListener(this));

        findViewById(R.id.lost_pass_ll).setOnClickListener(new LostPasswordClickListener(this));

        rulesTv.setOnClickListener(new RulesClickListener(this));


    }

    /**
     * The soft keyboard is hidden before the toast so the message is not covered. When nothing has
     * focus, a new View provides the window token. Any failure while hiding is ignored, so the
     * toast still appears.
     */
    void showError(String msg) {

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getCurrentFocus();
            if (view == null) {
                view = new View(LoginActivity.this);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
        }

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * isEmail is only forwarded to LoginRequest, which also receives this activity. The response
     * and error listeners get this activity to report back.
     */
    void requestEmailLogin(final boolean isEmail) {
        showLoading();

        LoginRequest request = new LoginRequest(
                this,
                Request.Method.POST,
                General.getInstance().getServerAddress(),
                new LoginResponseListener(this),
                new LoginErrorListener(this),
                isEmail
                );
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }


    final void requestPasswordReset() {
        showLoading();
        LostPasswordRequest request = new LostPasswordRequest(
                this,
                Request.Method.POST,
                General.getInstance().getServerAddress(),
                new LostPasswordResponseListener(this),
                new LostPasswordErrorListener(this)
        );
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }


    /**
     * The typed number is passed through Codec.encode. When digitsSync is "yes", the first
     * character of the encoded result is dropped; for example, an 11-character value becomes 10
     * characters.
     */
    final void requestSmsCode() {
        showLoading();
        String mobileNumber = Codec.encode(mobileNumberEt.getText().toString());
        if (settings.getDigitsSync().equalsIgnoreCase("yes")) {
            mobileNumber = mobileNumber.substring(1);
        }

        // The same trimmed number goes both to the response handler and into the request, so the
        // two always agree.
        SendRegisterSmsRequest request = new SendRegisterSmsRequest(
                this,
                Request.Method.POST,
                General.getInstance().getServerAddress(),
                new LoginResponseHandler(this, mobileNumber),
                new LoginErrorHandler(this),
                mobileNumber
                );
        request.setShouldCache(false);
        // With a max retry count of -1, Volley makes no second attempt, so a failed SMS send is
        // never silently resent. The 0 ms timeout is handed to the connection.
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0F));
        General.getInstance().addToRequestQueue(request);
    }


    /**
     * Null or empty input returns false before the pattern runs. matches requires the whole string
     * to fit Android's email pattern, so leading or trailing spaces fail.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    @Override
    public void onBackPressed() {
        // If the register fragment is visible, Back hides its container and removes every
        // fragment, each in its own transaction, ignoring any exception. It returns without
        // finishing. Otherwise the activity finishes.
        FragmentManager manager = getSupportFragmentManager();
        Fragment registerFragment = manager.findFragmentByTag("REGISTER_FRAG");
        if (registerFragment != null && registerFragment.isVisible()) {
            View fragmentContainer = findViewById(R.id.fragmant_container);
            fragmentContainer.setVisibility(View.GONE);

            try {
                for (Fragment f : getSupportFragmentManager().getFragments())
                    if (f != null) {
                        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
                        removeTransaction.remove(f);
                        removeTransaction.commit();
                    }
            } catch (Exception ignored) {
            }


            return;
        }
        finish();
    }


    /**
     * The identifier must be non-empty and the password at least 6 characters. The identifier is
     * checked first, so only one error toast shows. Example: "user" with "12345" shows short_pw
     * and returns false.
     */
    final boolean validateEmailLogin() {
        if (emailPhoneEt.getText().toString().length() > 0) {
            if (emailPassEt.getText().toString().length() > 5) {
                return true;
            } else {
                showError(getString(R.string.short_pw));
            }
        } else {
            showError(getString(R.string.incorrect_username_email));
        }
        return false;
    }

}
