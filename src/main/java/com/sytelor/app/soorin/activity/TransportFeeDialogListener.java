/*
 * Shows a custom-styled dialog over the cart screen each time the bound view is clicked. The
 * dialog is titled with the transport fee string and shows the message given at construction, and
 * a new Dialog is built on every click.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.sytelor.app.soorin.demo.R;

class TransportFeeDialogListener implements View.OnClickListener {

    final ActivityCart cart;

    final String message;

    TransportFeeDialogListener(ActivityCart cart, String message) {
        this.cart = cart;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        final Dialog alert = new Dialog(cart);
        alert.setContentView(R.layout.dialog_normal);
        // The views are looked up on the dialog itself, so this must come after setContentView.
        TextView desc = (TextView) alert.findViewById(R.id.desc_tv);
        TextView title = (TextView) alert.findViewById(R.id.title_tv);
        title.setText(R.string.transport_fee_dialog_title);
        desc.setText(message);
        alert.findViewById(R.id.yes)
                .setOnClickListener(new DismissDialogClickListener(this, alert));
        // A transparent window background lets only the layout's own drawing show, instead of the
        // default dialog frame.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
    }
}
