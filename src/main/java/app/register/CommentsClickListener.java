/*
 * Opens the comments screen for one blog post. The post id, title and post type are passed as
 * extras together with "isWoo" set to false. The activity is started through the fragment, so the
 * fragment must still be attached when the card is clicked.
 */
package app.register;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.CommentsActivity;

class CommentsClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final String postId;
    final String title;
    final String postType;

    CommentsClickListener(BlogSingleFragment blogSingleFragment, String postId, String title, String postType) {
        this.fragment = blogSingleFragment;
        this.postId = postId;
        this.title = title;
        this.postType = postType;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("postId", this.postId);
        intent.putExtra("title", this.title);
        intent.putExtra("post_type", this.postType);
        intent.putExtra("isWoo", false);
        this.fragment.startActivity(intent);
    }
}
