/*
 * Removes a cart line when its delete icon is tapped, by writing quantity 0 through AppPreferences
 * and then asking the cart activity to reload its items.
 */
package app.adapter;

import android.view.View;

import app.model.CartItem;
import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONException;

class DeleteCartItemListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem item;

    DeleteCartItemListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            // An empty variation slug is passed as null, so a null slug marks an entry without a
            // variation. The adapter's context must be an ActivityCart for the reload cast to
            // succeed.
            if (this.item.variationSlug == null || this.item.variationSlug.equalsIgnoreCase("")) {
                AppPreferences.getInstance(adapter.context).updateCartItem(this.item.productId, 0, null);
            } else {
                AppPreferences.getInstance(adapter.context).updateCartItem(this.item.productId, 0, this.item.variationSlug);
            }

            ((ActivityCart)adapter.context).loadCartItems();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }
}
