package com.sytelor.app.soorin.activity;

import android.view.View;
import android.widget.EditText;

import com.sytelor.app.soorin.utils.General;

/**
 * Clears both price bounds, hides the indicator, restarts paging and collapses the panel.
 */
class ArchiveResetClickListener implements View.OnClickListener {

    final ArchiveActivity activity ;
    final EditText nameField;
    final EditText familyField;

    ArchiveResetClickListener(ArchiveActivity activity, EditText nameField, EditText familyField) {
        this.activity = activity;
        this.nameField = nameField;
        this.familyField = familyField;
    }

    @Override
    public void onClick(View v) {
        General.hideKeyboard(activity);
        nameField.setText("");
        familyField.setText("");
        activity.priceFilterDot.setVisibility(View.GONE);
        activity.minPrice = "";
        activity.maxPrice = "";
        activity.resetPaging();

        activity.priceFilterToggle.callOnClick();
    }
}
