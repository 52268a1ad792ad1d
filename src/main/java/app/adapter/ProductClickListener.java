/*
 * Starts the single page for the cart line's product, telling it the product id, the shop post
 * type and that it is a shop item.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.CartItem;

import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.utils.AppPreferences;

/**
 * Opens the product page of one cart line, as a shop post.
 */
class ProductClickListener implements View.OnClickListener {

    final CartAdapter adapter;
    final CartItem item;

    ProductClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SingleActivity.class);
        intent.putExtra("postId", item.productId);
        // The post type comes from the stored settings, because a cart line holds no post type of
        // its own.
        intent.putExtra("post_type", AppPreferences.getInstance(adapter.context).getShopPostType());
        intent.putExtra("woo", true);
        adapter.context.startActivity(intent);
    }

}
