/*
 * Makes two radio buttons mutually exclusive: when the watched button becomes checked, the button
 * given here is unchecked; unchecking does nothing.
 */
package com.sytelor.app.soorin.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioExclusiveListener implements CompoundButton.OnCheckedChangeListener {
    final BaseDrawerActivity owner;
    final RadioButton button;
    RadioExclusiveListener(BaseDrawerActivity owner, RadioButton button) {
        this.owner = owner;
        this.button = button;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            button.setChecked(false);
        }
    }
}
