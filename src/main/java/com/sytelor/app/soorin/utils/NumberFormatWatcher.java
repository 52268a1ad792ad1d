/*
 * Reformats an EditText on each text change. The content goes through Codec.normalize and then
 * PriceFormatter.format, is written back, and the cursor moves to its end. An emptied field is
 * simply set to empty text.
 */
package com.sytelor.app.soorin.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberFormatWatcher implements TextWatcher {
    EditText editText;

    public NumberFormatWatcher (EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Detaching this listener stops setText from calling this method again, and it is
        // reattached once the rewrite is done.
        editText.removeTextChangedListener(this);
        if (charSequence.toString().length() > 0) {

            charSequence = Codec.normalize(charSequence.toString());

            charSequence = PriceFormatter.format(charSequence.toString());

            editText.setText(charSequence.toString());
            editText.setSelection(charSequence.toString().length());
        } else {
            editText.setText("");
        }
        editText.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
