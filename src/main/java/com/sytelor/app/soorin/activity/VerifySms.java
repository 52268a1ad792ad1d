/*
 * Code-entry screen shown after an SMS is sent. It displays the number from the intent and starts
 * a 60-second resend countdown. It can resend the code, check it, or log in with a username and
 * code; each of these shows loading first, then posts an uncached request to the shared server
 * address with a success and error listener bound to this activity.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class VerifySms extends BaseActivity {

    CardView submitCard;
    EditText codeField;
    TextView showNumberText;
    TextView resendText;
    CardView changeNumberCard;
    String phoneNumber;
    /**
     * Holds the "exist" extra as it was passed, without interpretation here.
     */
    String existFlag;

    /**
     * Starting countdown value, shown in place of "xx" in the resend text; for example, the
     * template becomes "... 60 ...".
     */
    int resendCountdown = 60;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.verify_activity);
        setupToolbar(this, getString(R.string.confirm_code));
        buildDrawerMenu();

        submitCard = findViewById(R.id.submit_card);
        codeField = findViewById(R.id.code_et);
        showNumberText = findViewById(R.id.show_number_tv);
        resendText = findViewById(R.id.send_again_tv);
        changeNumberCard = findViewById(R.id.change_number_card);


        // The primary color is stored as hex without the '#' and is prefixed before parsing.
        changeNumberCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

        // Both values come from the launching intent's extras; the number is shown in place of
        // "xxx" in the sent-code text below.
        phoneNumber = getIntent().getExtras().getString("number");
        existFlag = getIntent().getExtras().getString("exist");

        submitCard.setOnClickListener(new VerifyCodeClickListener(this));

        showNumberText.setText(getString(R.string.sent_code).replace("xxx", phoneNumber));

        changeNumberCard.setOnClickListener(new OpenLoginClickListener(this));

        // The resend text starts grey, disabled and not clickable while the countdown runs.
        resendText.setText(getString(R.string.resend_code_in).replace("xx", "" + resendCountdown));
        resendText.setTextColor(Color.DKGRAY);
        resendText.setClickable(false);
        resendText.setEnabled(false);

        // The runnable receives the handler together with the activity, and its first tick runs
        // 1000 ms after onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new ResendCountdownRunnable(this, handler), 1000);


    }

    /**
     * Asks the server to send the code again; ResendCodeResponseHandler handles the reply and
     * VerifySmsErrorListener handles failures.
     */
    final void resendCode() {
        showLoading();
        com.android.volley.Request<String> request = new SendSmsRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new ResendCodeResponseHandler(this), new VerifySmsErrorListener(this));
        request.setShouldCache(false);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, -1, 1));
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends the entered code for validation; the code is kept by both listeners for follow-up
     * handling.
     */
    public void verifyCode(final String code) {

        showLoading();

        // The same code goes to the request body and to both listeners, so the success and error
        // handlers each know which code was tried.
        com.android.volley.Request<String> request = new TokenValidationRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new VerifyCodeResponseListener(this, code), new VerifyCodeErrorListener(this, code), code);
        request.setShouldCache(false);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, -1, 1));
        General.getInstance().addToRequestQueue(request);
    }

    public void loginWithCode(String username, String code) {
        showLoading();
        // The username and code are passed to the request and to both listeners, which lets either
        // handler act on the same pair.
        com.android.volley.Request<String> request = new VerifySmsRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new VerifySmsResponseListener(this, username, code), new VerifyErrorListener(this, username, code), username, code);
        request.setShouldCache(false);
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(0, -1, 1));
        General.getInstance().addToRequestQueue(request);
    }
}
