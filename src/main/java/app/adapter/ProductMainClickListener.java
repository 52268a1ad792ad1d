package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.RelatedBlogItem;

import com.sytelor.app.soorin.activity.SingleActivity;

/**
 * Opens a single post or product for one item of a home list, as PostClickListener does for the
 * archive.
 */
class ProductMainClickListener implements View.OnClickListener {

    final ProductMainAdapter adapter;
    final RelatedBlogItem item;

    ProductMainClickListener(ProductMainAdapter adapter, RelatedBlogItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SingleActivity.class);
        // SingleActivity receives the id and post type as strings.
        intent.putExtra("postId", "" + item.id);
        intent.putExtra("post_type", "" + item.postType);
        // The item's own flag decides whether it opens as a product or as a post.
        intent.putExtra("woo", item.woo);
        adapter.context.startActivity(intent);
    }

}
