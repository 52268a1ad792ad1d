/*
 * Counts down the SMS resend delay one second per run through the given handler, updating the
 * verify screen's label on each tick. At zero it makes the label clickable and attaches a click
 * listener that restarts the cycle. The countdown value itself lives in the activity's
 * resendCountdown.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Handler;

import com.sytelor.app.soorin.demo.R;

class ResendCountdownRunnable implements Runnable {

    final VerifySms verifyActivity;
    final Handler handler;

    ResendCountdownRunnable(VerifySms activityVerifySms, Handler handler2) {
        this.verifyActivity = activityVerifySms;
        this.handler = handler2;
    }

    @Override
    public void run() {
        this.verifyActivity.resendCountdown--;
        // Only an exact zero stops the ticking, so the count must start above zero. Starting from
        // 60, this takes 60 runs.
        if (this.verifyActivity.resendCountdown == 0) {
            this.verifyActivity.resendText.setText(this.verifyActivity.getString(R.string.click_to_resend));
            this.verifyActivity.resendText.setTextColor(Color.BLACK);
            this.verifyActivity.resendText.setClickable(true);
            this.verifyActivity.resendText.setEnabled(true);
            // The runnable is passed in twice, as the countdown state and as the callback to
            // repost, so one instance drives every cycle.
            this.verifyActivity.resendText.setOnClickListener(new ResendCodeClickListener(this, this));
            return;
        }
        this.verifyActivity.resendText.setText(this.verifyActivity.getString(R.string.resend_code_in).replace("xx", "" + this.verifyActivity.resendCountdown));
        // Reposting itself keeps the loop going until the zero branch returns without reposting.
        this.handler.postDelayed(this, 1000);
    }
}
