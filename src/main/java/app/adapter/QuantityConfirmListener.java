/*
 * Applies the quantity chosen in the cart's number picker. It writes the quantity for the product
 * and variation through AppPreferences, empties the adapter's list and has the ActivityCart
 * context reload.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import com.sytelor.app.soorin.activity.ActivityCart;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.json.JSONException;

class QuantityConfirmListener implements View.OnClickListener {
    final CartAdapter adapter;
    final String productId;
    final NumberPicker numberPicker;
    final String variationSlug;
    final Dialog dialog;

    QuantityConfirmListener(CartAdapter adapter, String productId, NumberPicker numberPicker, String variationSlug, Dialog dialog) {
        this.adapter = adapter;
        this.productId = productId;
        this.numberPicker = numberPicker;
        this.variationSlug = variationSlug;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The picker's value is read at tap time, within the 1..100 range set by
            // showQuantityDialog.
            AppPreferences.getInstance(adapter.context).updateCartItem(this.productId, this.numberPicker.getValue(), this.variationSlug);
            adapter.clearItems();
            ((ActivityCart)adapter.context).loadCartItems();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Dismissal sits outside the try, so the dialog closes even when the update throws.
        this.dialog.dismiss();
    }
}
