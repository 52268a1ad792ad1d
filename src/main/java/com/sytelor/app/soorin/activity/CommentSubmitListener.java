/*
 * Handles the server reply to a comment submission by parsing it as JSON and reading "status". On
 * "false" or on any parse failure it shows an error whose retry resubmits; otherwise it shows a
 * success toast and closes the activity.
 */
package com.sytelor.app.soorin.activity;

import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class CommentSubmitListener implements com.android.volley.Response.Listener<String> {

    final CommentsActivity activity;
    final String comment;
    final int rating;

    CommentSubmitListener(CommentsActivity activity, String comment, int rating) {
        this.activity = activity;
        this.comment = comment;
        this.rating = rating;
    }

    @Override
    public void onResponse(String response) {
        // Any earlier error view is cleared first so that a successful retry does not leave it
        // showing.
        activity.hideError();
        try {

            JSONObject object = new JSONObject(response) ;
            String status = object.get("status").toString();
            // Only the text "false", in any case, counts as failure; any other status, such as
            // "true" or "1", is treated as success.
            if(status.equalsIgnoreCase("false")) {
                activity.showError(new CommentRetryOnFalse(this));
            } else {
                Toast.makeText(activity, activity.getString(R.string.submit_successful), Toast.LENGTH_SHORT).show();
                activity.finish();
            }

        } catch (Exception ex) {
            // A body that is not JSON, or one without a "status" key, lands here and gets its own
            // retry.
            activity.showError(new CommentRetryOnException(this));
        }

    }

}
