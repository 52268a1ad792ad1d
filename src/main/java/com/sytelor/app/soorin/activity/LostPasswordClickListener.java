/*
 * Forwards the click to LoginActivity's requestPasswordReset, which carries out the rest of the
 * reset flow.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

class LostPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LostPasswordClickListener(LoginActivity loginActivity) {
        this.activity= loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPasswordReset();
    }
}
