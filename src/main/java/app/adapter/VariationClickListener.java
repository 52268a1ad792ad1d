package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.VariationItem;

import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONException;

/**
 * Puts the chosen variation in the cart, or raises its quantity by one when it is already there,
 * then opens the cart.
 */
class VariationClickListener implements View.OnClickListener {
    final VariationAdapter adapter;
    final String name;
    final VariationItem item;

    VariationClickListener(VariationAdapter adapter, String name, VariationItem item) {
        this.adapter = adapter;
        this.name = name;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            String price;
            // The sale price is used only when onSale is "true", ignoring case; the regular price
            // is always stored alongside it.
            if (item.onSale.equalsIgnoreCase("true")) {
                price = item.salePrice;
            } else {
                price = item.regularPrice;
            }

            final AppPreferences appPreferences = AppPreferences.getInstance(adapter.context);

            if (appPreferences.isInCart(adapter.productId, name)) {
                // A repeat tap adds one to the count instead of adding a second line.
                appPreferences.addCartItemCount(adapter.productId, 1, name);
            } else {
                // The regular price is always stored, and price is the one chosen above. The count
                // starts at 1.
                appPreferences.addToCart(adapter.productId, adapter.productTitle, adapter.productImage, item.regularPrice, price, 1, name, item.variationId);
            }

            adapter.context.startActivity(new Intent(adapter.context, ActivityCart.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
