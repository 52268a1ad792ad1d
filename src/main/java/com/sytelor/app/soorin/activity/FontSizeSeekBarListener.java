/*
 * Saves the seek bar's position as the current font size in SingleActivity's settings when the
 * user drags it.
 */
package com.sytelor.app.soorin.activity;

import android.widget.SeekBar;

class FontSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SingleActivity activity;

    FontSizeSeekBarListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code, such as setting the initial progress, report fromUser as false and
        // are not saved back.
        if (fromUser) {
            activity.settings.setCurrentFontSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
