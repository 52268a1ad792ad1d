/*
 * Turns the server's JSON array of comments into Comment objects and puts them in a fresh adapter
 * on the comments screen's recycler. It then sets the heading to either the empty text or the
 * latest-comments text, and wires the floating button to open the comment dialog. Any exception in
 * this work is passed to CommentsErrorListener, so the screen shows its retry view instead.
 */
package com.sytelor.app.soorin.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommentAdapter;
import app.model.Comment;
import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentsResponseListener implements Response.Listener<String> {

    final CommentsActivity activity;

    CommentsResponseListener(CommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        // The error view is hidden before parsing, so a successful reload clears an earlier
        // failure.
        activity.hideError();
        try {
            JSONArray array = new JSONArray(response);
            List<Comment> items = new ArrayList<Comment>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // id, date and text are required: if one is missing, the whole reply goes to the
                // error path. username falls back to an empty string.
                String id = object.get("id").toString();
                String user = "";
                try {
                    user = object.get("username").toString();
                } catch (Exception e) {
                }
                String date = object.get("date").toString();
                String text = object.get("text").toString();
                // rate stays null for non-store posts, and also when a store comment has no rating
                // field.
                String rate = null;
                if (activity.isWoo) {
                    try {
                        rate = object.get("rating").toString();
                    } catch (Exception e) {
                    }
                }
                items.add(new Comment(id, user, date, text, rate));
            }

            CommentAdapter commentAdapter = new CommentAdapter(activity, items);
            // The adapter is cleared before the layout manager and new adapter are set, so each
            // reload fully replaces the earlier list.
            activity.commentsRecycler.setAdapter(null);
            activity.commentsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            activity.commentsRecycler.setAdapter(commentAdapter);

            if (items.size() == 0) {
                activity.noCommentText.setText(
                        activity.getString(R.string.no_comment_yet)
                );
            } else {
                activity.noCommentText.setText(
                        activity.getString(R.string.latest_comments)
                );
            }

            // The button gets its dialog listener only after a reply has parsed.
            activity.floatingButton.setOnClickListener(new CommentDialogClickListener(this));

        } catch (Exception e) {
            // A reply that can't be read shows the error view, whose retry loads the comments.
            new CommentsErrorListener(activity).onErrorResponse(null);
        }
    }
}
