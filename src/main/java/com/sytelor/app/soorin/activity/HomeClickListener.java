/*
 * Opens MainActivity from a drawer activity on click; finish is not called, so the current
 * activity stays on the back stack.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    HomeClickListener(BaseDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
