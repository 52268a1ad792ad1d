/*
 * Validates and sends a comment from the comment dialog, reaching the comments activity through
 * the parent dialog listener. Text of three characters or fewer is rejected with a toast and the
 * dialog stays open. Otherwise the activity's submitComment receives the text and a rating, and
 * the dialog closes. The rating comes from the bar only for shop items with rating open; every
 * other case sends a fixed 5.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

class SubmitCommentClickListener implements View.OnClickListener {
    final CommentDialogClickListener dialogListener;
    final EditText commentText;
    final RatingBar ratingBar;
    final Dialog dialog;

    SubmitCommentClickListener(CommentDialogClickListener parent, EditText etext, RatingBar rb, Dialog commentDialog) {
        dialogListener = parent;
        commentText = etext;
        ratingBar = rb;
        dialog = commentDialog;
    }

    @Override
    public void onClick(View v) {
        String commentTxt = commentText.getText().toString();
        // Length counts every character, spaces included. "abc" is rejected and "abcd" is
        // accepted.
        if (commentTxt.length() > 3) {
            if (dialogListener.listener.activity.isWoo) {
                //check if rating is enabled
                if (dialogListener.listener.activity.ratingOpen.equalsIgnoreCase("yes")) {
                    // The bar's raw progress is sent as the rating. A progress of 0 is refused
                    // only when ratings are required.
                    int rating = ratingBar.getProgress();
                    //rating is required
                    if (dialogListener.listener.activity.ratingRequired.equalsIgnoreCase("yes")) {
                        // With ratings required, a progress of 0 shows a toast and leaves the
                        // dialog open with the text kept.
                        if (rating == 0) {
                            //disallow
                            Toast.makeText(dialogListener.listener.activity, dialogListener.listener.activity.getString(R.string.please_submit_rate), Toast.LENGTH_SHORT).show();
                        } else {
                            //submit comment
                            dialogListener.listener.activity.submitComment(commentTxt, rating);
                            // The dialog is dismissed only after submitComment has been called, so
                            // rejected input never loses the typed text.
                            dialog.dismiss();
                        }
                    } else {
                        dialogListener.listener.activity.submitComment(commentTxt, rating);
                        dialog.dismiss();
                    }
                } else {
                    //submit comment
                    dialogListener.listener.activity.submitComment(commentTxt, 5);
                    dialog.dismiss();
                }

            } else {
                // Non-shop posts never show the rating row, so, as with a shop item whose rating
                // is off, a fixed 5 is passed.
                dialogListener.listener.activity.submitComment(commentTxt, 5);
                dialog.dismiss();
            }
        } else {
            Toast.makeText(
                    dialogListener.listener.activity
                    , dialogListener.listener.activity.getString(R.string.comment_lenght_short)
                    , Toast.LENGTH_SHORT).show();
        }
    }
}
