package app.adapter;

import android.view.View;

import app.model.CartItem;

/**
 * Opens the quantity picker for one cart line, starting at its current quantity.
 */
class AmountClickListener implements View.OnClickListener {
    /**
     * The adapter that shows the quantity dialog for this line.
     */
    final CartAdapter adapter;
    final CartItem item;

    AmountClickListener(CartAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // quantity is stored as text and must be plain digits, or parseInt throws
        // NumberFormatException. variationSlug is null for a product without variation.
        adapter.showQuantityDialog(this.item.productId, Integer.parseInt(this.item.quantity), this.item.variationSlug);
    }
}
