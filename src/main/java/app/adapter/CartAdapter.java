/*
 * Lists the cart's items, computes their total, serializes them for sending and opens a quantity
 * picker. Each bound row wires its delete icon, product card and quantity card to listener objects
 * that receive this adapter and the item. The delete and quantity-confirm listeners write the
 * change through AppPreferences and then ask the context, cast to ActivityCart, to reload, so the
 * adapter's context is expected to be an ActivityCart. setItems swaps in a new list and redraws,
 * while clearItems empties the list without notifying.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import app.model.CartItem;
import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder>{

    Context context;
    List<CartItem> items;

    public CartAdapter(Context c, List<CartItem> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {

        return this.items.size();
    }

    /**
     * Opens a dialog whose number picker is limited to 1..100 and preset to the current quantity.
     * Confirming hands the picker itself, not its value, to QuantityConfirmListener, so the value
     * used is the one showing when yes is tapped. The variation slug travels with it so the right
     * cart entry is updated.
     */
    void showQuantityDialog(final String productId, int quantity, final String variationSlug) {

        Dialog dialogQuantity = new Dialog(this.context);
        dialogQuantity.setContentView(R.layout.dialog_select_quantity);
        // The transparent window background removes the default dialog frame, so only the layout's
        // own background is drawn.
        dialogQuantity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NumberPicker numberPicker = (NumberPicker) dialogQuantity.findViewById(R.id.my_number_picker_dg);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(100);
        numberPicker.setValue(quantity);
        dialogQuantity.findViewById(R.id.yes).setOnClickListener(new QuantityConfirmListener(this, productId, numberPicker, variationSlug, dialogQuantity));
        dialogQuantity.findViewById(R.id.no).setOnClickListener(new QuantityCancelListener(this, dialogQuantity));
        dialogQuantity.show();

    }

    @Override
    public void onBindViewHolder(CartAdapter.CartViewHolder holder, int position) {

        AppPreferences prefs = AppPreferences.getInstance(this.context);
        CartItem item = this.items.get(position);

        // quantity is a String here, since totalPrice parses it, so setText shows it as text
        // rather than treating it as a resource id.
        holder.amountView.setText(item.quantity);
        holder.currencyView.setText(prefs.getCurrency());
        holder.deleteIcon.setOnClickListener(new DeleteCartItemListener(this, item));
        holder.productCard.setOnClickListener(new ProductClickListener(this, item));
        holder.regularPriceView.setText(PriceFormatter.format(item.regularPrice));
        // OR-ing keeps the existing paint flags and adds strike-through, so repeating it on a
        // recycled row changes nothing.
        holder.regularPriceView.setPaintFlags(holder.regularPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.salePriceView.setText(PriceFormatter.format(item.salePrice));
        holder.nameView.setText(StringEscapeUtils.unescapeHtml4(item.name));

        // A real URL is loaded directly. A null, empty or "false" value falls back to the default
        // image URL from preferences, and if that is empty, to the bundled placeholder. Every
        // branch loads into the view, so a recycled row never keeps a previous item's picture, and
        // override(80) requests an 80-pixel image.
        if(item.image != null && !item.image.equalsIgnoreCase("")  && !item.image.equalsIgnoreCase("false")) {

            RequestBuilder<Drawable> mRequestBuilder =  Glide.with(this.context)
                    .load(item.image);
            mRequestBuilder.apply(new RequestOptions().override(80));
            mRequestBuilder.into(holder.itemImage);
        }
        else if (prefs.getDefImg().length() > 0) {
            RequestBuilder<Drawable>  mRequestBuilder =  Glide.with(this.context)
                    .load(prefs.getDefImg());
            mRequestBuilder.apply(new RequestOptions().override(80));
            mRequestBuilder.into(holder.itemImage);
        } else {
            RequestBuilder<Drawable>  mRequestBuilder =  Glide.with(this.context)
                    .load(R.drawable.no_image_available);

            mRequestBuilder.apply(new RequestOptions().override(80));
            mRequestBuilder.into(holder.itemImage);
        }

        holder.amountCard.setOnClickListener(new AmountClickListener(this,item));

    }

    public void setItems(List<CartItem> items) {

        this.items = items;
        // The list reference is replaced, not copied, and every row is redrawn.
        this.notifyDataSetChanged();

    }

    @Override
    public CartAdapter.CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View  v = LayoutInflater.from(this.context).inflate(R.layout.cart_item, parent, false);
        return new CartViewHolder(v);

    }

    /**
     * Empties the current list object, which is the same list the caller passed in, then starts a
     * fresh one. It does not notify the RecyclerView; QuantityConfirmListener follows it with
     * loadCartItems on the activity.
     */
    public void clearItems() {

        this.items.clear();
        this.items = null;
        this.items = new ArrayList<>();

    }

    /**
     * Sums salePrice times quantity over all items as whole numbers and returns the sum as a
     * string. For items priced "150" x "2" and "" x "3", the result is "300". An empty sale price
     * is written back into the item as "0", and a value that is not an integer, such as "9.99",
     * throws NumberFormatException.
     */
    public String totalPrice() {

        int sum = 0;
        CartItem v;
        for(int i = 0; i < this.items.size(); i++) {
            v = this.items.get(i);
            if(v.salePrice.equalsIgnoreCase(""))
                v.salePrice = "0";
            sum += Integer.parseInt(v.salePrice) * Integer.parseInt(v.quantity);
        }
        return String.valueOf(sum);

    }

    /**
     * Builds one JSON object per item with id, quantity, variation_slug and variation_id. org.json
     * drops a key whose value is null, and an item whose put throws is left out while the rest are
     * kept.
     */
    public JSONArray toJsonArray() {

        JSONArray ja = new JSONArray();
        for(int i = 0; i < this.items.size(); i++) {
            CartItem ci = this.items.get(i);
            JSONObject obj = new JSONObject();
            try {
                obj.put("id", ci.productId);
                obj.put("quantity", ci.quantity);
                obj.put("variation_slug", ci.variationSlug);
                obj.put("variation_id", ci.variationId);
                ja.put(obj);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        return ja;

    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteIcon;
        ImageView itemImage;
        TextView regularPriceView;
        TextView salePriceView;
        TextView amountView;
        TextView currencyView;
        TextView nameView;
        CardView amountCard;
        CardView productCard;

        public CartViewHolder(View itemView) {
            super(itemView);

            this.deleteIcon = itemView.findViewById(R.id.iv_delete_cart);
            this.itemImage = itemView.findViewById(R.id.iv_cart_item);
            this.regularPriceView = itemView.findViewById(R.id.regular_price);
            this.salePriceView = itemView.findViewById(R.id.sale_price);
            this.amountView = itemView.findViewById(R.id.cart_amount);
            this.currencyView = itemView.findViewById(R.id.currency_tv);
            this.nameView = itemView.findViewById(R.id.main_name);
            this.amountCard = itemView.findViewById(R.id.cart_amount_cardview);
            this.productCard = itemView.findViewById(R.id.cart_show_product);

        }
    }
}
