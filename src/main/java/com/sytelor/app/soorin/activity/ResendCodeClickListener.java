/*
 * Handles a tap on the resend-code text. It asks the verify screen to resend the code, resets the
 * countdown to 60, disables the text, and restarts the countdown. It uses the countdown runnable's
 * handler and verify activity.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class ResendCodeClickListener implements View.OnClickListener {

    final ResendCountdownRunnable countdown;
    final Runnable callback;

    ResendCodeClickListener(ResendCountdownRunnable countdown, Runnable runnable) {
        this.countdown = countdown;
        this.callback = runnable;
    }

    @Override
    public void onClick(View v) {
        countdown.verifyActivity.resendCode();
        // The countdown ticks once per second, so it reaches zero after 60 ticks. The label shows
        // resend_code_in with "xx" replaced by 60.
        countdown.verifyActivity.resendCountdown = 60;
        countdown.verifyActivity.resendText.setText(countdown.verifyActivity.getString(R.string.resend_code_in).replace("xx", "" + countdown.verifyActivity.resendCountdown));
        countdown.verifyActivity.resendText.setTextColor(Color.DKGRAY);
        // The text stays disabled until the countdown reaches zero, which blocks a second resend
        // in the meantime.
        countdown.verifyActivity.resendText.setClickable(false);
        countdown.verifyActivity.resendText.setEnabled(false);
        // The first tick comes one second later. The callback is the countdown runnable, which
        // then reschedules itself.
        countdown.handler.postDelayed(callback, 1000);
    }
}
