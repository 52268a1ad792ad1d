/*
 * Whenever the watched compound button becomes checked, sets the stored radio button to unchecked.
 * Unchecking the watched button does nothing.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioUncheckListener implements CompoundButton.OnCheckedChangeListener {

    final BaseDrawerActivity activity;
    final RadioButton button;

    RadioUncheckListener(BaseDrawerActivity activityBase, RadioButton radioButton) {
        this.activity = activityBase;
        this.button = radioButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
        // If this listener is attached to the same button, the setChecked(false) call re-enters
        // with selected false and stops at this check.
        if (selected) {
            this.button.setChecked(false);
        }
    }
}
