/*
 * Handles a tap on the product page's add-to-cart control. A user may add only when guest checkout
 * is set to "yes" or they are logged in; otherwise a toast is shown and the login screen opens. A
 * simple product is added to the cart held by AppPreferences, or its count is raised, and then the
 * cart screen opens. A variable product goes to the variation picker with its variations as JSON;
 * when it has none, the fragment's buy controls are hidden instead.
 */
package app.register;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.activity.ActivityVariation;
import com.sytelor.app.soorin.activity.LoginActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AddToCartClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final JSONObject product;
    private final String isVariable;
    private final String isOnSale;
    private final String productId;
    private final String productTitle;

    AddToCartClickListener(ProductSingleFragment fragment, JSONObject product, String isVariable, String isOnSale, String productId, String productTitle) {
        this.fragment = fragment;
        this.product = product;
        this.isVariable = isVariable;
        this.isOnSale = isOnSale;
        this.productId = productId;
        this.productTitle = productTitle;
    }

    @Override
    public void onClick(View v) {

        boolean canAddToCart = false;

        if (fragment.prefs.getGuestCheckout().equalsIgnoreCase("yes") || fragment.prefs.isLogged()) {
            canAddToCart = true;
        } else {
            Toast.makeText(fragment.getActivity(), R.string.you_should_login_first, Toast.LENGTH_SHORT).show();
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }

        if (!canAddToCart) return;

        String image;

        try {
            image = product.get("image").toString();

            // Only the exact, case-sensitive text "true" marks a product as variable, while
            // isOnSale below is compared ignoring case.
            if (!isVariable.equals("true")) {

                String regularPrice = product.get("regular_price").toString();

                String pricex;

                // pricex takes the sale price only when on sale, e.g. regular "20", sale "15",
                // isOnSale "TRUE" gives pricex "15"; otherwise both prices passed to the cart are
                // the regular one.
                if (isOnSale.equalsIgnoreCase("true")) {
                    pricex = product.get("sale_price").toString();
                } else {
                    pricex = regularPrice;
                }

                final AppPreferences appPreferences = AppPreferences.getInstance(fragment.getActivity());

                // With a null variation argument, a product already in the cart gets its count
                // raised by one instead of a second entry being added.
                boolean isInCart = appPreferences.isInCart(productId, null);

                if (isInCart) {
                    appPreferences.addCartItemCount(productId, 1, null);
                } else {
                    appPreferences.addToCart(productId, productTitle, image, regularPrice, pricex, 1, null, null);
                }

                Intent intent = new Intent(fragment.getActivity(), ActivityCart.class);
                fragment.startActivity(intent);
                // Returning here keeps simple products out of the variation branch below.
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Reached only for variable products; image is always set by now, because a JSON failure
        // above returns first.
        try {

            JSONArray variations = product.getJSONArray("variation_array");
            if (variations.length() > 0) {
                Intent intent = new Intent(fragment.getActivity(), ActivityVariation.class);
                intent.putExtra("itemId", productId);
                intent.putExtra("variation", variations.toString());
                intent.putExtra("image", image);
                intent.putExtra("title", productTitle);
                fragment.startActivity(intent);
            } else {
                // No variations to choose from: the add-to-cart card is hidden, cleared and
                // disabled, and the buy row is hidden when the fragment has one.
                fragment.addToCartCard.setVisibility(View.INVISIBLE);
                fragment.salePriceTv.setText("");
                fragment.regularPriceTv.setText("");
                fragment.addToCartCard.setClickable(false);
                fragment.addToCartCard.setEnabled(false);
                if (fragment.buyLl != null)
                    fragment.buyLl.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }
    }
}
