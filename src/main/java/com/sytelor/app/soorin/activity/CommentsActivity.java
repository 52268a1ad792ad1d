/*
 * Shows the comments for one post, plus an overall star rating when the isWoo extra is true and
 * the rating extras allow it. onCreate reads the post id, type, title and rating extras, tints the
 * accent views with the configured primary color, and then requests the comments. submitComment
 * posts a new comment with its rating. Both requests go through the shared General request queue
 * with caching off, and their listener classes receive this activity so they can update the
 * screen.
 */
package com.sytelor.app.soorin.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class CommentsActivity extends BaseDrawerActivity {

    RecyclerView commentsRecycler;
    TextView noCommentText, commentTitleText;
    FloatingActionButton floatingButton;
    String postType = "";
    LinearLayout ratingLayout;
    RatingBar ratingBar;
    String title,postId;
    View relatedTextView;
    /**
     * The rating values are kept as strings because they come straight from intent extras. The "0"
     * count means no ratings until an extra says otherwise.
     */
    String ratingCount = "0";
    String average = "";
    String ratingOpen = "";
    String ratingRequired = "";
    boolean isWoo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.comments_activity);
        super.setupToolbar(this, getString(R.string.comments));
        ratingLayout = (LinearLayout) findViewById(R.id.rating_ll);
        ratingBar = (RatingBar) findViewById(R.id.rating_overall);
        commentsRecycler = (RecyclerView) findViewById(R.id.latest_comments_recycler);
        commentTitleText = (TextView) findViewById(R.id.comment_title_tv);
        noCommentText = (TextView) findViewById(R.id.no_comment_yet_tv);
        floatingButton = (FloatingActionButton) findViewById(R.id.fab);
        relatedTextView = (View) findViewById(R.id.view_side_related_text);
        // The stored primary color has no leading '#', so one is prepended. Color.parseColor
        // throws IllegalArgumentException if the result is not a valid color.
        relatedTextView.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        floatingButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + settings.getPrimaryColor())));
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded and the comment list stays empty.
        if (extras != null) {

            // Callers must supply post_type, postId and title as string extras, because each value
            // is dereferenced with toString.
            postType = extras.getString("post_type").toString();
            postId = extras.getString("postId").toString();
            title = extras.getString("title").toString();
            isWoo = extras.getBoolean("isWoo");
            commentTitleText.setText(getString(R.string.comments_about) + " " + title);

            // rating_count and average are read with getString. rating_open and rating_required
            // are read with get, so any stored type works through toString.
            if (isWoo){
                try {
                    ratingCount = extras.getString("rating_count").toString();
                    average = extras.getString("average").toString();
                    ratingOpen = extras.get("rating_open").toString();
                    ratingRequired = extras.get("rating_required").toString();
                    // The rating row stays visible only when rating_open equals "yes" ignoring
                    // case and the count parses to a positive integer. For example, a count of "3"
                    // with an average of "4.5" shows 4.5 stars.
                    if (ratingOpen.equalsIgnoreCase("yes")){
                        ratingLayout.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(ratingCount) > 0){
                            try {
                                // If average cannot be parsed as a number, the rating row is
                                // hidden rather than showing a wrong value.
                                ratingBar.setRating(Float.parseFloat(average));
                            } catch (Exception e) {
                                try {
                                    ratingBar.setRating(Integer.parseInt(average));
                                } catch (Exception r) {
                                    ratingLayout.setVisibility(View.GONE);
                                }
                            }
                        } else{
                            ratingLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        ratingLayout.setVisibility(View.GONE);
                    }
                } catch(Exception e) {
                    ratingLayout.setVisibility(View.GONE);
                }
            }
            else {
                ratingLayout.setVisibility(View.GONE);
            }

            loadComments();
        }
    }

    /**
     * Shows the loading state and queues a POST to the server address. Both the success and error
     * listeners receive the comment text and rating as well as the request.
     */
    void submitComment(String comment, int rating) {
        showLoading();
        com.android.volley.Request<String> req = new CommentInsertRequest(this, Request.Method.POST, General.getInstance().getServerAddress(),
                new CommentSubmitListener(this, comment, rating), new CommentErrorListener(this, comment, rating),comment, rating);
        // With caching off, every submission reaches the server instead of being answered from
        // Volley's cache.
        req.setShouldCache(false);
        General.getInstance().addToRequestQueue(req);
    }

    /**
     * Shows the loading state and requests this post's comments; the response and error listeners
     * take over from there. Being final, it cannot be overridden by a subclass.
     */
    final void loadComments() {
        showLoading();
        com.android.volley.Request<String> req = new CommentsRequest(this, Request.Method.POST, General.getInstance().getServerAddress(),
                new CommentsResponseListener(this), new CommentsErrorListener(this));
        req.setShouldCache(false);
        General.getInstance().addToRequestQueue(req);
    }
}
