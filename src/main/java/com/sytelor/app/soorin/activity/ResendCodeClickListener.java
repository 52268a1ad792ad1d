package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.view.View;

import com.sytelor.app.soorin.demo.R;

class ResendCodeClickListener implements View.OnClickListener {

    final ResendCountdownRunnable outer;
    final Runnable callback;

    ResendCodeClickListener(ResendCountdownRunnable outerClass, Runnable runnable) {
        this.outer = outerClass;
        this.callback = runnable;
    }

    @Override
    public void onClick(View v) {
        outer.verifyActivity.resendCode();
        outer.verifyActivity.resendCountdown = 60;
        outer.verifyActivity.resendText.setText(outer.verifyActivity.getString(R.string.resend_code_in).replace("xx", "" + outer.verifyActivity.resendCountdown));
        outer.verifyActivity.resendText.setTextColor(Color.DKGRAY);
        outer.verifyActivity.resendText.setClickable(false);
        outer.verifyActivity.resendText.setEnabled(false);
        outer.handler.postDelayed(callback, 1000);
    }
}
