/*
 * Runs a listing search when the keyboard's done key is pressed, starting again at page 1 with the
 * field's current text.
 */
package com.sytelor.app.soorin.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sytelor.app.soorin.utils.General;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final ListingActivity activity;

    SearchEditorActionListener(ListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.searchQuery = activity.searchEt.getText().toString();
            // Resetting the page makes PagingCallbacks count on from the new first page.
            activity.page = 1;
            activity.loadProducts(activity.page, activity.searchQuery);
            General.hideKeyboard(activity);
            activity.searchEt.clearFocus();
            // Returning true consumes the done action; any other action is left to default
            // handling.
            return true;
        }
        return false;
    }
}
