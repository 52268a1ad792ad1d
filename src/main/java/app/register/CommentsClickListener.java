package app.register;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.CommentsActivity;

/**
 * Opens the comments screen for one post; "isWoo" is always false, marking it as a blog post and
 * not a product.
 */
class CommentsClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final String postId;
    final String title;
    final String postType;

    CommentsClickListener(BlogSingleFragment blogSingleFragment, String str, String str2, String str3) {
        this.fragment = blogSingleFragment;
        this.postId = str;
        this.title = str2;
        this.postType = str3;
    }

    @Override
    public void onClick(View view) {
        // Only attached when the post's "comments_open" is "true", so this is never reached for
        // closed posts.
        Intent intent = new Intent(this.fragment.getActivity(), CommentsActivity.class);
        intent.putExtra("postId", this.postId);
        intent.putExtra("title", this.title);
        intent.putExtra("post_type", this.postType);
        intent.putExtra("isWoo", false);
        this.fragment.startActivity(intent);
    }
}
