/*
 * From the SMS verification screen, opens the login screen and finishes the verification activity
 * so that back does not return to it.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class OpenLoginClickListener implements View.OnClickListener {

    final VerifySms verifyActivity;

    OpenLoginClickListener(VerifySms activityVerifySms) {
        this.verifyActivity = activityVerifySms;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(verifyActivity, LoginActivity.class);
        verifyActivity.startActivity(intent);
        verifyActivity.finish();
    }
}
