/*
 * Runs the search dialog's submit: picks blog or shop mode, requires non-empty text, then opens
 * ListingActivity with the text and mode as extras and closes the dialog.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

class SearchDialogClickListener implements View.OnClickListener {
    final BaseDrawerActivity activity;
    final Dialog dialog;
    final EditText searchText;
    SearchDialogClickListener(BaseDrawerActivity activity, Dialog dialog, EditText searchText) {
        this.activity = activity;
        this.dialog = dialog;
        this.searchText = searchText;
    }
    @Override
    public void onClick(View v) {
        // Shop is chosen only when isWoocommerceEnabled is true and shop_rb is checked; otherwise
        // the search stays on blog posts.
        String postType = "blog";
        if (activity.settings.isWoocommerceEnabled()) {
            RadioButton shopButton = dialog.findViewById(R.id.shop_rb);
            if (shopButton.isChecked())
                postType = "shop";
        }
        String stext = searchText.getText().toString();
        // Whitespace counts as text, so only a truly empty field shows the prompt toast and keeps
        // the dialog open.
        if (stext.length() == 0)
            Toast.makeText(activity, R.string.please_enter_text, Toast.LENGTH_SHORT).show();
        else {
            // An exception while building or starting the intent is swallowed before dismiss runs,
            // so the dialog stays open.
            try {
                Intent intent = null;
                // Both branches open ListingActivity; only the isWoo extra differs.
                if (postType.equalsIgnoreCase("blog")) {
                    intent = new Intent(activity, ListingActivity.class);
                    intent.putExtra("isWoo", false);
                } else {
                    intent = new Intent(activity, ListingActivity.class);
                    intent.putExtra("isWoo", true);
                }
                intent.putExtra("search_text", stext);
                activity.startActivity(intent);
                General.hideKeyboard(activity);
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }
}
