/*
 * Opens the comment-writing dialog when clicked, or sends a user who is not logged in to the login
 * screen. It reads the login state, the shop flag and the rating setting from the activity held by
 * the comments response listener. It styles the dialog with the configured primary color. It wires
 * the cancel and submit buttons to handlers that share this same Dialog instance. The submit
 * handler reaches the activity back through this listener.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.demo.R;

class CommentDialogClickListener implements View.OnClickListener {
    final CommentsResponseListener listener;

    CommentDialogClickListener(CommentsResponseListener commentsListener) {
        listener = commentsListener;
    }

    @Override
    public void onClick(View v) {
        // Login is checked on each click, not when the listener is built, so a user who logs in
        // later gets the dialog without the listener being recreated.
        if (listener.activity.settings.isLogged()) {
            final Dialog dialog = new Dialog(listener.activity);
            dialog.setContentView(R.layout.dialog_send_comment);
            LinearLayout ratingLl = (LinearLayout) dialog.findViewById(R.id.rating_ll);
            CardView cardSubmit = (CardView) dialog.findViewById(R.id.card_submit);
            final EditText commentText = (EditText) dialog.findViewById(R.id.etext_dialog);
            final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
            CardView cardCancel = (CardView) dialog.findViewById(R.id.card_cancel);
            TextView headerTv = (TextView) dialog.findViewById(R.id.header_comment_tv);

            // The rating row is shown only for shop items whose ratingOpen is "yes" in any letter
            // case. The submit handler repeats this test to decide whether to read the bar.
            if (listener.activity.isWoo && listener.activity.ratingOpen.equalsIgnoreCase("yes")) {
                ratingLl.setVisibility(View.VISIBLE);
            } else {
                ratingLl.setVisibility(View.GONE);
            }

            // The primary color setting is prefixed with "#" here, so it must be bare hex digits.
            // parseColor throws IllegalArgumentException on any other form.
            headerTv.setBackgroundColor(Color.parseColor("#" + listener.activity.settings.getPrimaryColor()));
            cardCancel.setCardBackgroundColor(Color.parseColor("#" + listener.activity.settings.getPrimaryColor()));
            cardSubmit.setCardBackgroundColor(Color.parseColor("#" + listener.activity.settings.getPrimaryColor()));

            cardCancel.setOnClickListener(new DismissDialogClickListener(this, dialog));

            cardSubmit.setOnClickListener(new SubmitCommentClickListener(this, commentText, ratingBar, dialog));

            // A transparent window background replaces the default dialog frame, so only the
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {

            Toast.makeText(
                    listener.activity, R.string.for_comment_should_login
                    , Toast.LENGTH_SHORT).show();

            // The toast is shown first and the login activity is then started on top. The current
            // screen is not finished, so Back returns to it.
            Intent goLogin = new Intent(listener.activity, LoginActivity.class);
            listener.activity.startActivity(goLogin);
        }
    }
}
