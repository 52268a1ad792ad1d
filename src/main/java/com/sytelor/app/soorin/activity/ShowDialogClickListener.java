/*
 * Opens the support dialog showing the support text from the activity settings, and gives its yes
 * button a SupportDialogDismissClickListener that holds the dialog.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.soorin.demo.R;

class ShowDialogClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;

    ShowDialogClickListener(BaseDrawerActivity baseDrawerActivity) {
        this.activity = baseDrawerActivity;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.support_dialog);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(this.activity.settings.getSupportText().toString());
        dialog.findViewById(R.id.yes).setOnClickListener(new SupportDialogDismissClickListener(this, dialog));
        // A transparent window background lets the layout's own drawing show without the default
        // dialog window background behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
