/*
 * Shows the cart stored in the settings JSON as a RecyclerView list through CartAdapter, with a
 * total taken from the adapter. It also shows tax and transport notes built from settings JSON.
 * onCreate binds the views, sets up the notes and buttons, then loads the items; onResume loads
 * them again, so the first start loads twice. Click listeners reach the private confirm dialog and
 * checkout through the static accessors. Checkout opens the shop's checkout URL in the app
 * resolved for https links and then archives the cart.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.PriceFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CartAdapter;
import app.model.CartItem;

public class ActivityCart extends BaseDrawerActivity {
    RecyclerView cartList;
    TextView amountText;
    TextView taxText;
    TextView transportText;
    Handler handler;

    // Accessor for the click listeners of this package
    static void openConfirmDialog(ActivityCart cart, String priceAll) {
        cart.showConfirmDialog(priceAll);
    }

    // Opens the checkout page of the shop in the default browser
    private void startCheckout(String items) {
        // Guests are sent as userId "0"; a logged-in user sends the stored uid.
        String uid;
        if (settings.isLogged()) {
            uid = settings.getUid();
        } else {
            uid = "0";
        }
        // Base64.DEFAULT inserts line breaks; they are stripped, and "+", "/" and
        // "=" are percent-encoded so the value fits in a URL.
        String cartItems = Uri.encode(Base64.encodeToString(items.getBytes(), Base64.DEFAULT).replace("\n", ""));
        // The two replacements strip the trailing app path. A server address ending in
        // "/SoorinApp/" loses "SoorinApp/" first, so one slash remains. The reverse order would
        // leave "//". The second replace covers an address with no trailing slash.
        String checkoutUrl = General.getInstance().getServerAddress().replace("SoorinApp/", "").replace("SoorinApp", "") + "CheckoutApp?ids=" + cartItems + "&&userId=" + uid;
        Intent checkoutDirectIntent = new Intent();
        // Asks which activity handles a bare https link. MATCH_DEFAULT_ONLY limits the answer to
        // activities that accept CATEGORY_DEFAULT.
        Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(intentBrowser, PackageManager.MATCH_DEFAULT_ONLY);
        checkoutDirectIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(checkoutUrl);
        checkoutDirectIntent.setData(uri);

        // Without an app for https links nothing opens, and the cart is kept.
        if (resolveInfo == null) return;
        String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
        // Pinning the component sends the checkout URL to that resolved app, even if another app
        // also claims links to the shop's host.
        checkoutDirectIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
        startActivity(checkoutDirectIntent);
        // Runs only after startActivity returns, so the cart is archived only once the browser was
        // started.
        settings.archiveCart();
    }

    // Accessor for the click listeners of this package
    static void openCheckout(ActivityCart cart, String items) {
        cart.startCheckout(items);
    }

    /**
     * The 'xxxx' placeholder becomes the formatted price, a space, the currency and a trailing
     * space. Both buttons get the dialog so their listeners can close it.
     */
    private void showConfirmDialog(String priceAll) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_buy);
        String text = getString(R.string.are_you_sure_pay);
        // Same rule as elsewhere: the stored primary color is hex digits without a leading '#'.
        dialog.findViewById(R.id.view_side_related_text).setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        ((TextView) dialog.findViewById(R.id.text)).setText(text.replace("xxxx", PriceFormatter.format(priceAll) + " " + settings.getCurrency() + " "));
        TextView viewTitle = dialog.findViewById(R.id.top_title);
        viewTitle.setTextColor(Color.parseColor("#" + settings.getPrimaryColor()));

        dialog.findViewById(R.id.yes).setOnClickListener(new ConfirmPayClickListener(this, dialog));
        dialog.findViewById(R.id.no).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    /**
     * The tax and transport blocks each have their own try, so bad tax data does not skip the
     * transport note. An empty settings object leaves the view as the layout defines it. A missing
     * key throws, and the catch leaves the view as it was.
     */
    private void loadTaxAndTransport() {
        JSONObject tax = settings.getTax();
        if (tax.length() != 0) {
            try {
                String taxType = tax.get("type").toString();
                String percentTax;
                String customTax;
                // Both "" and "no_tax" hide the note, as does any type not listed below.
                if (taxType.equalsIgnoreCase("") || taxType.equalsIgnoreCase("no_tax")) {
                    taxText.setVisibility(View.GONE);
                } else if (taxType.equalsIgnoreCase("percent_tax")) {
                    percentTax = tax.get("percent").toString();

                    // With percent "9", the "xxx" placeholder becomes "9%".
                    taxText.setText(getString(R.string.tax_percent_text).replace("xxx", percentTax + "%"));
                } else if (taxType.equalsIgnoreCase("custom_tax")) {
                    customTax = tax.get("custom").toString();

                    // fromHtml renders the <u> tags as an underlined link text; the listener opens
                    // the custom tax details.
                    taxText.setText(Html.fromHtml(getString(R.string.tax_will_added) + " <u>" + getString(R.string.show_details) + "</u>"));
                    taxText.setOnClickListener(new CustomTaxDialogListener(this, customTax));
                } else {
                    taxText.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
        JSONObject transport = settings.getTransportFee();
        if (transport.length() != 0) {
            try {
                String transportType = transport.get("type").toString();
                String percentFee;
                String customFee;
                String transportFee;
                // This follows the same pattern as tax, but it adds a fourth type, a constant fee.
                if (transportType.equalsIgnoreCase("") || transportType.equalsIgnoreCase("no_transport")) {
                    transportText.setVisibility(View.GONE);
                } else if (transportType.equalsIgnoreCase("percent_transport")) {
                    percentFee = transport.get("percent").toString();

                    transportText.setText(getString(R.string.transport_example_text).replace("xxx", percentFee + "%"));
                } else if (transportType.equalsIgnoreCase("custom_transport")) {
                    customFee = transport.get("custom").toString();

                    transportText.setText(Html.fromHtml(getString(R.string.transport_fee_will_add) + " <u>" + getString(R.string.show_details) + "</u>"));
                    transportText.setOnClickListener(new TransportFeeDialogListener(this, customFee));
                } else if (transportType.equalsIgnoreCase("constant_transport")) {
                    transportFee = transport.get("constant").toString();

                    // For a constant of "20000", the text becomes "20000", a space, the currency,
                    // a space, then the constant-fee label.
                    transportFee += "" + " " + settings.getCurrency() + " " + getString(R.string.transport_fee_constant);
                    transportText.setText(transportFee);
                } else {
                    transportText.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void updateCartVisibility(ImageView dotShoppingCart) {
        super.updateCartVisibility(dotShoppingCart);
        dotShoppingCart.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_cart);
        // The views are bound before loadTaxAndTransport and loadCartItems, because both write to
        // them.
        cartList = findViewById(R.id.recyclerViewCart);
        amountText = findViewById(R.id.amount_all_tv);
        taxText = findViewById(R.id.tax_tv);
        transportText = findViewById(R.id.transport_tv);
        setupToolbar(this, getString(R.string.cart));
        buildDrawerMenu();
        loadTaxAndTransport();
        findViewById(R.id.buyCart).setOnClickListener(new CartBuyClickListener(this));
        findViewById(R.id.close_cart).setOnClickListener(new CloseClickListener(this));
        loadCartItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        // Reloading here picks up cart changes made on other screens while this one was in the
        // background.
        loadCartItems();
    }

    /**
     * Any JSONException, such as a missing "title", drops into the catch. The whole load is then
     * abandoned, and the list and total from before stay as they were.
     */
    public void loadCartItems() {
        try {
            JSONArray cart = settings.getCartJson();

            List<CartItem> list = new ArrayList<>();
            for (int j = 0; j < cart.length(); j++) {
                JSONObject itemObj = cart.getJSONObject(j);
                CartItem item = new CartItem();
                item.setItemId(itemObj.getString("item_id"));
                // getInt also accepts a numeric string, so both 3 and "3" are stored as the text
                // "3".
                item.setCount(String.valueOf(itemObj.getInt("count")));
                item.setTitle(itemObj.getString("title"));
                item.setImageLink(itemObj.getString("imglink"));
                item.setRegularPrice(itemObj.getString("regular_price"));
                item.setSalePrice(itemObj.getString("sale_price"));
                // isNull is true both for a missing key and for a JSON null, so either leaves the
                // variation unset.
                if (!itemObj.isNull("variation")) {
                    item.variationSlug = itemObj.getString("variation");
                }
                if (!itemObj.isNull("variation_id")) {
                    item.variationId = itemObj.get("variation_id").toString();
                }
                list.add(item);

            }
            boolean cartNotEmpty = list.size() > 0;
            if (cartNotEmpty) {
                findViewById(R.id.no_item_in_cart).setVisibility(View.GONE);
                // The adapter and layout manager are created on the first non-empty load; later
                // loads only swap the items.
                if (cartList.getAdapter() != null) {
                    ((CartAdapter) cartList.getAdapter()).setItems(list);
                } else {
                    findViewById(R.id.no_item_in_cart).setVisibility(View.GONE);
                    CartAdapter adapter = new CartAdapter(this, list);

                    cartList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    cartList.setAdapter(adapter);
                }
            } else {
                // An adapter of an earlier load drops its items, so no old line or total stays.
                if (cartList.getAdapter() != null) {
                    ((CartAdapter) cartList.getAdapter()).setItems(list);
                }
                findViewById(R.id.no_item_in_cart).setVisibility(View.VISIBLE);
                // The reload-last-cart option is hidden only when the stored old cart is exactly
                // "[]"; any other value shows it.
                if (settings.getOldCart().equalsIgnoreCase("[]")) {
                    findViewById(R.id.reloadLastCart_ll).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.reloadLastCart_ll).setVisibility(View.VISIBLE);
                    findViewById(R.id.reloadLastCart_ll).setOnClickListener(new CartRefreshClickListener(this));
                }
                // The unpaid-orders link gets its listener only while the cart is empty.
                findViewById(R.id.un_paid_ll).setOnClickListener(new UnpaidOrdersClickListener(this));
            }
            // Runs for both empty and full carts, so the total follows whatever the adapter now
            // holds.
            updateTotalAmount();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without an adapter, or with a null or empty total, the amount text keeps its previous value.
     * That happens, for example, when the cart has been empty since the screen opened.
     */
    void updateTotalAmount() {
        String totalPrice = "";
        if (cartList.getAdapter() != null) {
            totalPrice = ((CartAdapter) cartList.getAdapter()).totalPrice();
        }
        if (totalPrice != null && totalPrice.length() > 0) {
            NumberFormat.getInstance();
            // "xxxx" inside the string gets the formatted total, and the currency is appended
            // after it with a space.
            amountText.setText(getString(R.string.evaluate_amount).replace("xxxx", PriceFormatter.format(totalPrice)) + " " + settings.getCurrency());
        }
    }
}
