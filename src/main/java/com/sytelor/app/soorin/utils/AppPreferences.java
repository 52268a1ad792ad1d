/*
 * Stores the app's settings and its shopping cart in a private SharedPreferences file named prefs,
 * as string, boolean and int entries, and each read supplies a default. Most setters write through
 * one Editor kept from construction and commit with apply. The cart methods work differently: they
 * read the JSON array under cartJson, change it in memory and write it back through a fresh
 * editor. A cart entry is a JSON object with item_id and count plus an optional variation, and
 * that variation decides which entry a call matches. archiveCart and restoreCart move the cart to
 * and from OldCart, and the JSON getters fall back to empty values when parsing fails.
 */
package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferences {

    /**
     * Every instance opens the same file name, so all instances share state through this file.
     */
    SharedPreferences prefs;
    /**
     * This editor is created once in the constructor. Puts on it stay pending until an apply, and
     * each apply commits whatever is pending on it at that moment.
     */
    SharedPreferences.Editor editor;
    /**
     * The context is kept only to read default texts from string resources when no value has been
     * stored.
     */
    Context context;

    /**
     * Builds a new object on every call, so instances share nothing except the preferences file
     * they read and write.
     */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public AppPreferences (Context context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        this.context = context;

    }

    public String getIndex() {
        return prefs.getString("index", "");
    }

    public void setIndex(String value) {
        editor.putString("index", value).apply();
    }

    public void setItemStyleApp(String value) {
        editor.putString("item_style_app", value).apply();
    }

    public String getInstagram() {
        return prefs.getString("instagram", "");
    }

    public void setInstagram(String value) {
        editor.putString("instagram", value).apply();
    }

    public String getLinkedIn() {
        return prefs.getString("linkedIn", "");
    }

    public void setActivity(String value) {
        prefs.edit().putString("activity", value).apply();
    }

    /**
     * Colors are stored as hex digits with no leading #, as this default of ffffff shows.
     */
    public String getMainPageBg() {
        return prefs.getString("main_page_bg", "ffffff");
    }

    public void setLinkedIn(String value) {
        editor.putString("linkedIn", value).apply();
    }

    /**
     * Stores the user id and sets the logged flag that isLogged reads. logout undoes both by
     * storing an empty id and false.
     */
    public void login(String uid) {
        editor.putString("uid", uid).apply();
        editor.putBoolean("logged", true).apply();
        editor.apply();
    }

    public String getOldCart() {
        return prefs.getString("OldCart", "[]");
    }

    public void setMainPageBg(String value) {
        editor.putString("main_page_bg", value).apply();
    }

    /**
     * Values of any length other than three, such as six characters, are returned exactly as
     * stored.
     */
    public String getPrimaryColor() {
        String color = prefs.getString("primary_color", "003FAB");

        // A three-character value has each character doubled to reach six characters, for
        // example "abc" becomes "aabbcc".
        if (color.length() == 3) {
            color = color.replaceAll("(.)", "$1$1");
        }

        return color;
    }

    public void setPrimaryColor(String value) {
        editor.putString("primary_color", value).apply();
    }

    public String getProductPoster() {
        return prefs.getString("product_poster", "");
    }

    public void setProductPoster(String value) {
        editor.putString("product_poster", value).apply();
    }

    public String getRulesId() {
        return prefs.getString("rulesID", "");
    }

    public void setRulesId(String value) {
        editor.putString("rulesID", value).apply();
    }

    public String getSearchInHeader() {
        return prefs.getString("search_in_header", "");
    }

    public void setRulesPage(String value) {
        editor.putString("rules_page", value).apply();
    }

    /**
     * When no name has been stored, the shop name comes from the string resource through the kept
     * context.
     */
    public String getShopDisplay() {
        return prefs.getString("shop_display", context.getString(R.string.shop_name));
    }

    public void setSearchInHeader(String value) {
        editor.putString("search_in_header", value).apply();
    }

    public String getShopPostType() {
        return prefs.getString("shop_post_type", "product");
    }

    public void setShopDisplay(String value) {
        editor.putString("shop_display", value).apply();
    }

    public String getShopStatus() {
        return prefs.getString("shop_status", "");
    }

    /**
     * An empty value, or the word false or null in any case, is ignored, so the previous value or
     * the default product stays in place. A null argument throws NullPointerException from the
     * equalsIgnoreCase call.
     */
    public void setShopPostType(String value) {
        if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("false") && !value.equalsIgnoreCase("null")) {
            editor.putString("shop_post_type", value).apply();
        }
    }

    public String getShopTaxonomyApp() {
        return prefs.getString("shop_taxonomy_app", "product_cat");
    }

    public void setShopStatus(String value) {
        editor.putString("shop_status", value).apply();
    }

    /**
     * Returns an empty array when nothing is stored, because the empty default cannot be parsed.
     * It does the same when the stored text is not a JSON array.
     */
    public JSONArray getSideMenuCustomLinks() {
        JSONArray arr = new JSONArray();
        try {
            arr = new JSONArray(prefs.getString("side_menu_custom_links", ""));
        } catch (Exception ignored){}

        return arr;
    }

    /**
     * Uses the same filter as setShopPostType, so ignored input leaves product_cat as the default.
     */
    public void setShopTaxonomyApp(String value) {
        if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("false") && !value.equalsIgnoreCase("null")) {
            editor.putString("shop_taxonomy_app", value).apply();
        }

    }

    public String getScheme() {
        return prefs.getString("scheme", "http://");
    }

    public void setSideMenuCustomLinks(String links) {
        editor.putString("side_menu_custom_links", links).apply();
    }

    public String getSmsPanel() {
        return prefs.getString("sms_panel", "email");
    }

    public void setScheme(String scheme) {
        editor.putString("scheme", scheme).apply();
    }

    public String getSplashBg() {
        return prefs.getString("splashBg", "");
    }

    public void setSmsPanel(String value) {
        editor.putString("sms_panel", value).apply();
    }

    public String getSplashColor() {
        return prefs.getString("splash_color", "003FAB");
    }

    public void setSplashBg(String value) {
        editor.putString("splashBg", value).apply();
    }

    public String getSplashText() {
        return prefs.getString("splash_text", "ffffff");
    }

    public void setSplashColor(String value) {
        editor.putString("splash_color", value).apply();
    }

    public String getSupportText() {
        return prefs.getString("support_text", "");
    }

    public void setSplashText(String value) {
        editor.putString("splash_text", value).apply();
    }

    /**
     * Gives an empty object when no tax is stored or the stored text is not a JSON object.
     */
    public JSONObject getTax() {
        JSONObject tax;
        try {
            tax = new JSONObject(prefs.getString("tax", ""));
        } catch (Exception noTax) {
            tax = new JSONObject();
        }

        return tax;
    }

    public void setSupportText(String value) {
        editor.putString("support_text", value).apply();
    }

    public String getTelegram() {
        return prefs.getString("telegram", "");
    }

    public void setTelegram(String value) {
        editor.putString("telegram", value).apply();
    }

    public String getToolbarColor() {
        return prefs.getString("toolbar_color", "ffffff");
    }

    public void setToolbarColor(String value) {
        editor.putString("toolbar_color", value).apply();
    }

    public String getToolbarLogo() {
        return prefs.getString("toolbar_logo", "");
    }

    public void setToolbarLogo(String value) {
        editor.putString("toolbar_logo", value).apply();
    }

    public String getToolbarStyle() {
        return prefs.getString("toolbar_style", "");
    }

    public void setToolbarStyle(String value) {
        editor.putString("toolbar_style", value).apply();
    }

    public String getToolbarText() {
        return prefs.getString("toolbar_text", "003FAB");
    }

    public void setToolbarText(String value) {
        editor.putString("toolbar_text", value).apply();
    }

    /**
     * Copies the current cart into OldCart and then empties the cart. If the stored cart cannot be
     * parsed, the copy is skipped and OldCart keeps its previous content, but the cart is still
     * cleared.
     */
    public void archiveCart() {
        try {
            editor.putString("OldCart", getCartJson().toString()).apply();
        } catch (Exception ignored) {}
        editor.putString("cartJson", "[]").apply();
    }

    public void setCurrentFontSize(int value) {
        editor.putInt("current_font_size", value).apply();
    }

    public void setAboutId(String value) {
        editor.putString("aboutID", value).apply();
    }

    /**
     * Sets the count of the matching cart entries, and a count of exactly zero removes them
     * instead. Throws JSONException if the stored cart is not an array of objects or if an
     * examined entry has no item_id.
     */
    public void updateCartItem(String id, int count, String variation) throws JSONException {
        JSONArray cartArray;
        String cartJson;

        cartJson = prefs.getString("cartJson", "[]");
        cartArray = new JSONArray(cartJson);

        //region Item removed
        if (count == 0) {
            // For removal, a null variation removes only entries that have no variation and the
            // given id. A non-null variation, even an empty one, removes entries whose variation
            // equals it, ignoring case. Every match is removed, not only the first.
            for (int c = 0; c < cartArray.length(); c++) {
                if (cartArray.getJSONObject(c).getString("item_id").equalsIgnoreCase(id)) {
                    if (!cartArray.getJSONObject(c).isNull("variation") && variation != null) {
                        if (cartArray.getJSONObject(c).getString("variation").equalsIgnoreCase(variation)) {
                            // The index steps back so the entry shifted into place is checked too.
                            cartArray.remove(c--);
                        }

                    } else {
                        if (variation == null && cartArray.getJSONObject(c).isNull("variation")) {
                            cartArray.remove(c--);
                        }
                    }
                }
            }

            cartJson = cartArray.toString();

            // Writes through a fresh editor and returns at once, so the count update below never
            // runs for a removal.
            prefs.edit().putString("cartJson", cartJson).apply();

            return;
        }
        //endregion

        //region Item count modified
        for (int c = 0; c < cartArray.length(); c++) {

            // Any non-zero count replaces the stored count of each matching entry, and negative
            // counts are stored too. Here a null or empty variation selects entries without a
            // variation. When nothing matches, the cart is written back with the same content.
            JSONObject singleItem = cartArray.getJSONObject(c);

            if (variation != null && !variation.equalsIgnoreCase("") && !singleItem.isNull("variation")) {

                if (singleItem.getString("item_id").equalsIgnoreCase(id) && singleItem.getString("variation").equalsIgnoreCase(variation)) {
                    singleItem.remove("count");
                    singleItem.put("count", count);

                    cartArray.put(c, singleItem);
                }
            } else {
                if ((variation == null || variation.equalsIgnoreCase("")) && singleItem.isNull("variation") && singleItem.getString("item_id").equalsIgnoreCase(id)) {

                    singleItem.remove("count");
                    singleItem.put("count", count);

                    cartArray.put(c, singleItem);
                }
            }
        }
        //endregion

        cartJson = cartArray.toString();

        prefs.edit().putString("cartJson", cartJson).apply();
    }

    /**
     * Appends a new entry on every call, even when the same id and variation are already in the
     * cart, so the cart can hold duplicates. isInCart can detect an existing entry, and
     * addCartItemCount can raise its count. Throws JSONException if the stored cart is not a JSON
     * array.
     */
    public void addToCart(
            String id,
            String title,
            String imageLink,
            String regularPrice,
            String salePrice,
            int count,
            String variation,
            String variationId
    ) throws JSONException {

        JSONArray cartArray;
        String cartJson;


        // An empty regular price is stored as "0". For example, ("", "900") becomes regular_price
        // "0" and sale_price "900", both kept as strings.
        if (regularPrice.equalsIgnoreCase("")) {
            regularPrice = "0";
        }

        if (salePrice.equalsIgnoreCase("")) {
            salePrice = "";
        }

        cartJson = prefs.getString("cartJson", "[]");
        cartArray = new JSONArray(cartJson);

        JSONObject m = new JSONObject();

        m.put("item_id", id);
        m.put("count", count);
        m.put("title", title);
        m.put("imglink", imageLink);
        m.put("regular_price", regularPrice);
        m.put("sale_price", salePrice);
        // variation and variation_id are left out when null. The other cart methods read that
        // absence as an entry with no variation when they match.
        if (variation != null) {
            m.put("variation", variation);
        }
        if (variationId != null) {
            m.put("variation_id", variationId);
        }

        cartArray.put(m);

        cartJson = cartArray.toString();

        prefs.edit().putString("cartJson", cartJson).apply();
    }

    public void setTax(JSONObject tax) {
        editor.putString("tax", tax.toString()).apply();
    }

    public void setWoocommerceEnable(boolean v) {
        editor.putBoolean("woocommerce_enable", v).apply();
    }

    /**
     * With a null variation, only entries that have no variation and a matching id count. With a
     * variation, an entry matches on its id and its variation text, compared ignoring case.
     */
    public boolean isInCart(String id, String variation) {
        JSONArray cartArray;
        String cartJson = prefs.getString("cartJson", "[]");

        // Any JSONException, such as a stored cart that cannot be parsed or an entry without
        // item_id, is printed and reported as not in the cart.
        try {
            cartArray = new JSONArray(cartJson);

            if (cartArray.length() == 0) {
                return false;
            }

            for (int c = 0; c < cartArray.length(); c++) {
                if (!cartArray.getJSONObject(c).isNull("variation") && variation == null) {
                    continue;
                }

                if (cartArray.getJSONObject(c).isNull("variation") && variation == null && cartArray.getJSONObject(c).getString("item_id").equalsIgnoreCase(id)) {
                    return true;
                } else {
                    if (variation != null && !cartArray.getJSONObject(c).isNull("variation") && cartArray.getJSONObject(c).getString("variation").equalsIgnoreCase(variation) && cartArray.getJSONObject(c).getString("item_id").equalsIgnoreCase(id)) {
                        return true;
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    /**
     * Gives an empty object when no fee is stored or the stored text is not a JSON object.
     */
    public JSONObject getTransportFee() {
        JSONObject fee;
        try {
            fee = new JSONObject(prefs.getString("transport_fee", ""));
        } catch (Exception noData) {
            fee = new JSONObject();
        }

        return fee;
    }

    public void setTwitter(String value) {
        editor.putString("twitter", value).apply();
    }

    public String getAboutId() {
        return prefs.getString("aboutID", "");
    }

    public void setAparat(String value) {
        editor.putString("aparat", value).apply();
    }

    /**
     * Adds addCount to the count of each matching entry, using the same variation rule as the
     * update branch of updateCartItem. A stored count of 2 with addCount 3 becomes 5. A negative
     * addCount lowers the count but never removes the entry, even at zero or below. Throws
     * JSONException if a matching entry has no integer count.
     */
    public void addCartItemCount(String id, int addCount, String variation) throws JSONException {

        JSONArray cartArray;
        String cartJson;

        cartJson = prefs.getString("cartJson", "[]");
        cartArray = new JSONArray(cartJson);

        for (int c = 0; c < cartArray.length(); c++) {
            JSONObject singleItem = cartArray.getJSONObject(c);

            if (variation != null && !variation.equalsIgnoreCase("") && !singleItem.isNull("variation")) {

                if (singleItem.getString("item_id").equalsIgnoreCase(id) && singleItem.getString("variation").equalsIgnoreCase(variation)) {
                    int oldCount = singleItem.getInt("count");

                    singleItem.remove("count");
                    singleItem.put("count", oldCount + addCount);

                    cartArray.put(c, singleItem);
                }
            } else {
                if ((variation == null || variation.equalsIgnoreCase("")) && singleItem.isNull("variation") && singleItem.getString("item_id").equalsIgnoreCase(id)) {
                    int oldCount = singleItem.getInt("count");

                    singleItem.remove("count");
                    singleItem.put("count", oldCount + addCount);

                    cartArray.put(c, singleItem);
                }
            }
        }

        cartJson = cartArray.toString();

        prefs.edit().putString("cartJson", cartJson).apply();
    }

    public void setTransportFee(JSONObject fee) {
        editor.putString("transport_fee", fee.toString()).apply();
    }

    public String getTwitter() {
        return prefs.getString("twitter", "");
    }

    public void setUserEmail(String value) {
        editor.putString("userEmail", value).apply();
    }

    public String getAparat() {
        return prefs.getString("aparat", "");
    }

    public void setAppLogo(String value) {
        editor.putString("app_logo", value).apply();
    }

    /**
     * Returns an empty string after logout, because logout stores an empty id.
     */
    public String getUid() {
        return prefs.getString("uid", "");
    }

    public void setUserNumber(String value) {
        editor.putString("userNumber", value).apply();
    }

    public String getAppLogo() {
        return prefs.getString("app_logo", "");
    }

    public void setMotto(String value) {
        editor.putString("motto", value).apply();
    }

    public String getUserNumber() {
        return prefs.getString("userNumber", "");
    }

    public void setWelcomeText(String value) {
        editor.putString("welcome_text", value).apply();
    }

    public String getMotto() {
        return prefs.getString("motto", "");
    }

    public void setAppName(String value) {
        editor.putString("app_name", value).apply();
    }

    public String getWelcomeText() {
        return prefs.getString("welcome_text", context.getString(R.string.welcome));
    }

    public void setWhats(String value) {
        editor.putString("whats", value).apply();
    }

    public String getAppName() {
        return prefs.getString("app_name", "");
    }

    public void setBlogDisplay(String value) {
        editor.putString("blog_display", value).apply();
    }

    public String getWhats() {
        return prefs.getString("whats", "");
    }

    public void setWooWalletActive(String value) {
        editor.putString("woo_wallet_active", value);
        editor.apply();
    }

    public String getBlogDisplay() {
        return prefs.getString("blog_display", context.getString(R.string.blog_name));
    }

    /**
     * Uses the same filter as setShopPostType, so ignored input leaves post as the default.
     */
    public void setBlogPostTypeApp(String value) {
        if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("false") && !value.equalsIgnoreCase("null")) {
            editor.putString("blog_post_type_app", value).apply();
        }
    }

    public boolean isWoocommerceEnabled() {
        return prefs.getBoolean("woocommerce_enable", false);
    }

    public void setYoutube(String value) {
        editor.putString("youtube", value).apply();
    }

    public String getBlogPostTypeApp() {
        return prefs.getString("blog_post_type_app", "post");
    }

    public void setBlogPoster(String value) {
        editor.putString("blog_poster", value).apply();
    }

    public String getWooWalletActive(){
        return prefs.getString("woo_wallet_active","false");
    }

    public String getBlogPoster() {
        return prefs.getString("blog_poster", "");
    }

    public void setBlogPublishDate(String value) {
        editor.putString("blog_publish_date", value).apply();
    }

    public String getYoutube() {
        return prefs.getString("youtube", "");
    }

    public String getBlogPublishDate() {
        return prefs.getString("blog_publish_date", "");
    }

    public void setBlogStatus(String value) {
        editor.putString("blog_status", value).apply();
    }

    public boolean isLogged() {
        return prefs.getBoolean("logged", false);
    }

    public String getBlogStatus() {
        return prefs.getString("blog_status", "");
    }

    /**
     * Uses the same filter as setShopPostType, so ignored input leaves category as the default.
     */
    public void setBlogTaxonomyApp(String value) {
        if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("false") && !value.equalsIgnoreCase("null")) {
            editor.putString("blog_taxonomy_app", value).apply();
        }
    }

    /**
     * Reading this flag also sets it. The first call with no flag stored returns false and stores
     * true, and every later call returns true, so a second check in the same launch already
     * reports true.
     */
    public boolean isSecondTime() {
        if (!prefs.getBoolean("is_second_time", false)) {
            editor.putBoolean("is_second_time", true).apply();
            return false;
        } else {
            return true;
        }
    }

    public String getBlogTaxonomyApp() {
        return prefs.getString("blog_taxonomy_app", "category");
    }

    public void setNavBar(String value) {
        editor.putString("nav_bar", value).apply();
    }

    public void logout() {
        editor.putString("uid", "").apply();
        editor.putBoolean("logged", false).apply();
        editor.apply();
    }

    /**
     * Unlike the JSON getters that fall back to an empty value, this one throws JSONException when
     * the stored text is not a JSON array.
     */
    public JSONArray getCartJson() throws JSONException {
        String cartJson = prefs.getString("cartJson", "[]");
        return new JSONArray(cartJson);
    }

    public void setCartStatus(String value) {
        editor.putString("cart_status", value).apply();
    }

    /**
     * Copies OldCart back over the current cart and replaces its content, while OldCart itself is
     * kept. If nothing was ever archived, the cart becomes the empty default array.
     */
    public void restoreCart() {
        String oldCart = getOldCart();
        editor.putString("cartJson", oldCart).apply();
    }

    public String getCartStatus() {
        return prefs.getString("cart_status", "");
    }

    public void setCheshmak(String value) {
        editor.putString("cheshmak", value).apply();
    }

    public String getCheshmak() {
        return prefs.getString("cheshmak", "");
    }

    /**
     * Renders the value as HTML and keeps only the plain text. Tags are dropped, and entities such
     * as &amp; are stored as the characters they stand for.
     */
    public void setCurrency(String value) {
        value = Html.fromHtml(value).toString();
        editor.putString("currency", value).apply();
    }

    public String getCurrency() {
        String currency = prefs.getString("currency", "تومان");
        Html.fromHtml(currency).toString();
        return currency;

    }

    public void setDefImg(String img) {
        editor.putString("def_img", img).apply();
    }

    /**
     * Returns zero when no size has been stored.
     */
    public int getCurrentFontSize() {
        return prefs.getInt("current_font_size", 0);
    }

    /**
     * Stores the value placed between a fixed demo address prefix and suffix. getDemoTarget
     * returns the same form, with shop as the segment, when nothing is stored.
     */
    public void setDemoTarget(String target) {
        target = "https://demo.example/demo/store/" + target + "/StoreApp";
        editor.putString("demo_target", target);
        editor.apply();
    }

    public String getDefImg() {
        return prefs.getString("def_img", "");
    }

    public void setDesignBlog(String style) {
        editor.putString("design_blog", style).apply();
    }

    public String getDemoTarget() {
        String target = prefs.getString("demo_target", "https://demo.example/demo/store/shop/StoreApp");
        return target;
    }

    public void setSingleShop(String style) {
        editor.putString("single_shop", style).apply();
    }

    public String getDesignBlog() {
        return prefs.getString("design_blog", "");
    }

    public void setDigitsSync(String value) {
        editor.putString("digits_sync", value).apply();
    }

    public String getSingleShop() {
        return prefs.getString("single_shop", "").toString();
    }

    public void setDrawerBg(String value) {
        editor.putString("drawer_bg", value).apply();
    }

    public String getDigitsSync() {
        return prefs.getString("digits_sync", "no");
    }

    public void setFacebook(String value) {
        editor.putString("facebook", value).apply();
    }

    public String getDrawerBg() {
        return prefs.getString("drawer_bg", "");
    }

    public void setFontApp(String value) {
        editor.putString("font_app", value).apply();
    }

    public String getFacebook() {
        return prefs.getString("facebook", "");
    }

    public void setGuestCheckout(String value) {
        editor.putString("guest_checkout", value).apply();
    }

    public String getFontApp() {
        return prefs.getString("font_app", "ir_yekan");
    }

    public String getGuestCheckout() {
        return prefs.getString("guest_checkout", "");
    }

    /**
     * The wallet pages identify the user by the stored user id.
     */
    public String getVerifyToken() {
        return prefs.getString("uid", "");
    }

    public void setIconShape(String value) {
        editor.putString("icon_shape", value).apply();
    }

    public void setHeaderSize(String value) {
        editor.putString("header_size", value).apply();
    }

    public void setAbout(String value) {
        editor.putString("about", value).apply();
    }

}
