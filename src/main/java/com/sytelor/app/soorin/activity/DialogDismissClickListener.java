/*
 * Closes the given dialog and then asks the single-post activity to fetch its post again, in that
 * order.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final SingleActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(SingleActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.fetchPost();
    }
}
