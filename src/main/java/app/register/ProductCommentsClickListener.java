/*
 * Opens CommentsActivity for one product. The product's title, id and post type, its rating
 * figures and its review flags go in as intent extras, with isWoo set to true.
 */
package app.register;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.CommentsActivity;

class ProductCommentsClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final String productName;
    private final String productRatingCount;
    private final String productRating;
    private final String productId;
    private final String productPostType;
    private final String reviewOpen;
    private final String reviewRequired;

    /**
     * Every value is stored as given and read only when a tap builds the intent, so the extras
     * reflect the product at the time the listener was created.
     */
    ProductCommentsClickListener(ProductSingleFragment fragment, String productName, String productRatingCount, String productRating, String productId, String productPostType, String reviewOpen, String reviewRequired) {
        this.fragment = fragment;
        this.productName = productName;
        this.productRatingCount = productRatingCount;
        this.productRating = productRating;
        this.productId = productId;
        this.productPostType = productPostType;
        this.reviewOpen = reviewOpen;
        this.reviewRequired = reviewRequired;
    }

    @Override
    public void onClick(View v) {
        Intent commentIntent = new Intent(fragment.getActivity() , CommentsActivity.class);
        commentIntent.putExtra("title",productName);
        // The "average" extra carries the rating and "rating_count" the number of ratings.
        commentIntent.putExtra("average",productRating);
        commentIntent.putExtra("rating_count",productRatingCount);
        commentIntent.putExtra("postId",productId);
        commentIntent.putExtra("post_type",productPostType);
        // The review-open and review-required flags travel under rating_* keys, so the receiving
        // screen must read them by those names.
        commentIntent.putExtra("rating_open",reviewOpen);
        commentIntent.putExtra("rating_required",reviewRequired);
        // isWoo is the only boolean extra; every other extra here is a string.
        commentIntent.putExtra("isWoo",true);
        fragment.startActivity(commentIntent);
    }
}
