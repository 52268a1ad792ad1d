/*
 * On click, reads the code field's text and passes it to verifyCode. Nothing here trims or checks
 * it, so an empty field is passed on as an empty string.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class VerifyCodeClickListener implements View.OnClickListener
{
    final VerifySms verifySms;

    VerifyCodeClickListener(VerifySms verifySms) {
        this.verifySms = verifySms;
    }

    @Override
    public void onClick(View v) {
        String code = verifySms.codeField.getText().toString();
        verifySms.verifyCode(code);
    }
}
