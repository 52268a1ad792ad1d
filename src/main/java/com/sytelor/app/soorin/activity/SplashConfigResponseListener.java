/*
 * Parses the splash screen's configuration response and copies its values, key by key, into the
 * activity's preferences, then hands the whole object to the activity's handleSettings. Each key
 * sits in its own try block, so a missing or malformed key skips only that setter and the rest
 * still run. Along the way it may build an update dialog and leave it on activity.dialogBuilder,
 * wiring SkipUpdateListener and OpenUpdateLinkListener back to this listener. Only a body that
 * cannot be parsed as a JSON object reaches the outer catch, which shows a toast and offers a
 * retry.
 */
package com.sytelor.app.soorin.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SplashConfigResponseListener implements com.android.volley.Response.Listener<String> {

    final SplashActivity activity;

    SplashConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Parsing the whole body is the single step whose failure aborts everything; every
            // later read has its own catch.
            final JSONObject jsonObject = new JSONObject(response);

            String appLogo;
            try {
                // JSONObject.get throws for an absent key, and the empty catch absorbs it. A JSON
                // null value is stored as the text null, because get returns JSONObject.NULL. The
                // same pattern repeats for each plain string key below.
                appLogo = jsonObject.get("appLogo").toString();
                activity.preferences.setAppLogo(appLogo);
            } catch (Exception ignore) {
            }

            String toolbarLogo;
            try {
                toolbarLogo = jsonObject.get("toolbarLogo").toString();
                activity.preferences.setToolbarLogo(toolbarLogo);
            } catch (Exception ignore) {
            }

            String headerType;
            try {
                headerType = jsonObject.get("header_type").toString();
                activity.preferences.setToolbarStyle(headerType);
            } catch (Exception ignore) {
            }

            try {
                // Stored as a fixed value regardless of what the response contains.
                activity.preferences.setIconShape("square");
            } catch (Exception ignore) {
            }

            try {
                // getJSONArray also throws when the key holds a non-array value such as a plain
                // string.
                JSONArray sidemenuCustomLinks = jsonObject.getJSONArray("sidemenu_custom_links");
                activity.preferences.setSideMenuCustomLinks(sidemenuCustomLinks.toString());
            } catch (Exception ignore) {
                // On any failure an empty JSON array is stored, so unlike most keys this setting
                // is written on every response.
                activity.preferences.setSideMenuCustomLinks(new JSONArray().toString());
            }

            String searchInHeader;
            try {
                searchInHeader = jsonObject.get("search_in_header").toString();
                activity.preferences.setSearchInHeader(searchInHeader);
            } catch (Exception ignore) {
            }

            try {
                String mainPageBackground = jsonObject.get("main_page_bg").toString();
                activity.preferences.setMainPageBg(mainPageBackground);
            } catch (Exception ignore) {
            }

            try {
                String digitsSync = jsonObject.get("digits_sync").toString();
                activity.preferences.setDigitsSync(digitsSync);
            } catch (Exception ignore) {
            }

            String drawerBackground;
            try {
                drawerBackground = jsonObject.get("drawer_background").toString();
                activity.preferences.setDrawerBg(drawerBackground);
            } catch (Exception ignore) {
            }

            String splashBackground;
            try {
                splashBackground = jsonObject.get("splashBackground").toString();
                activity.preferences.setSplashBg(splashBackground);
            } catch (Exception ignore) {
            }

            try {
                // Fixed value; no key of the response is read here.
                String headerSize = "small";
                activity.preferences.setHeaderSize(headerSize);
            } catch (Exception ignore) {
            }

            try {
                String toolbarColor = jsonObject.get("toolbarColor").toString();
                activity.preferences.setToolbarColor(toolbarColor);
            } catch (Exception ignore) {
            }

            try {
                String toolbarTextColor = jsonObject.get("toolbarTextColor").toString();
                activity.preferences.setToolbarText(toolbarTextColor);
            } catch (Exception ignore) {
            }

            try {
                String splashTextColor = jsonObject.get("splashTextColor").toString();
                activity.preferences.setSplashText(splashTextColor);
            } catch (Exception ignore) {
            }

            try {
                String splashColor = jsonObject.get("splashColor").toString();
                activity.preferences.setSplashColor(splashColor);
            } catch (Exception ignore) {
            }

            try {
                String appName = jsonObject.get("appName").toString();
                activity.preferences.setAppName(appName);
            } catch (Exception ignore) {
            }

            try {
                String font = jsonObject.get("font").toString();
                activity.preferences.setFontApp(font);
            } catch (Exception ignore) {
            }

            try {
                String appMotto = jsonObject.get("appMotto").toString();
                activity.preferences.setMotto(appMotto);
            } catch (Exception ignore) {
            }

            try {
                String appColor = jsonObject.get("appColor").toString();
                activity.preferences.setPrimaryColor(appColor);
            } catch (Exception ignore) {
            }

            try {
                String cheshmak = jsonObject.get("cheshmak").toString();
                activity.preferences.setCheshmak(cheshmak);
            } catch (Exception ignore) {
            }

            try {
                String registerType = jsonObject.get("registerType").toString();
                activity.preferences.setSmsPanel(registerType);
            } catch (Exception ignore) {
            }

            try {
                String supportText = jsonObject.get("supportText").toString();
                activity.preferences.setSupportText(supportText);
            } catch (Exception ignore) {
            }

            // If "about" is missing, "aboutID" is skipped too.
            try {
                String about = jsonObject.get("about").toString();
                activity.preferences.setAbout(about);
                String aboutID = jsonObject.get("aboutID").toString();
                activity.preferences.setAboutId(aboutID);
            } catch (Exception ignore) {
            }

            // Same rule as the about block: if rules is missing, rulesID is not stored either.
            try {
                String rules = jsonObject.get("rules").toString();
                activity.preferences.setRulesPage(rules);
                String rulesID = jsonObject.get("rulesID").toString();
                activity.preferences.setRulesId(rulesID);
            } catch (Exception ignore) {
            }

            try {
                String drawerWelcome = jsonObject.get("drawer_welcome").toString();
                activity.preferences.setWelcomeText(drawerWelcome);
            } catch (Exception ignore) {
            }

            // The four keys are read in order inside one try. If shop_post_type is missing, the
            // two blog values are already saved but neither shop value is.
            try {
                String blogPostType = jsonObject.get("blog_post_type").toString();
                activity.preferences.setBlogPostTypeApp(blogPostType);
                String blogTaxonomy = jsonObject.get("blog_taxonomy").toString();
                activity.preferences.setBlogTaxonomyApp(blogTaxonomy);
                String shopPostType = jsonObject.get("shop_post_type").toString();
                activity.preferences.setShopPostType(shopPostType);
                String shopTaxonomy = jsonObject.get("shop_taxonomy").toString();
                activity.preferences.setShopTaxonomyApp(shopTaxonomy);
            } catch (Exception ignore) {
            }

            try {
                String facebook = jsonObject.get("facebook").toString();
                activity.preferences.setFacebook(facebook);
            } catch (Exception ignore) {
            }

            try {
                String youtube = jsonObject.get("youtube").toString();
                activity.preferences.setYoutube(youtube);
            } catch (Exception ignore) {
            }

            try {
                String instagram = jsonObject.get("instagram").toString();
                activity.preferences.setInstagram(instagram);
            } catch (Exception ignore) {
            }

            try {
                String whats = jsonObject.get("whats").toString();
                activity.preferences.setWhats(whats);
            } catch (Exception ignore) {
            }

            try {
                String twitter = jsonObject.get("twitter").toString();
                activity.preferences.setTwitter(twitter);
            } catch (Exception ignore) {
            }

            try {
                String telegram = jsonObject.get("telegram").toString();
                activity.preferences.setTelegram(telegram);
            } catch (Exception ignore) {
            }

            try {
                String aparat = jsonObject.get("aparat").toString();
                activity.preferences.setAparat(aparat);
            } catch (Exception ignore) {
            }

            try {
                String linkedin = jsonObject.get("linkedin").toString();
                activity.preferences.setLinkedIn(linkedin);
            } catch (Exception ignore) {
            }

            try {
                // The builder is handed to the activity only when an update is offered. If
                // versionCode, versionLink or isForce is missing, the catch leaves
                // activity.dialogBuilder untouched.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

                String forceUpdate;
                String versionCode;
                String updateLink;

                versionCode = jsonObject.get("versionCode").toString();
                updateLink = jsonObject.get("versionLink").toString();
                forceUpdate = jsonObject.get("isForce").toString();

                // Compares the received number with the constant 2: "3" builds the dialog, "2" or
                // "1" do not, and a non-numeric value throws NumberFormatException into the catch.
                if (Integer.parseInt(versionCode) > 2) {
                    dialogBuilder.setTitle(activity.getString(R.string.update));
                    // Any casing of true makes the dialog non-cancelable with no cancel button,
                    // leaving only the update link. Any other value adds a cancel button whose
                    // SkipUpdateListener clears the builder and reruns handleSettings with this
                    // same object.
                    if (forceUpdate.equalsIgnoreCase("true")) {
                        dialogBuilder.setMessage(activity.getString(R.string.should_update));
                        dialogBuilder.setCancelable(false);
                    } else {
                        dialogBuilder.setMessage(activity.getString(R.string.new_update_available));
                        dialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new SkipUpdateListener(this, jsonObject));
                    }
                    dialogBuilder.setPositiveButton(activity.getString(R.string.update), new OpenUpdateLinkListener(this, updateLink));
                    // Assigned before handleSettings is called further down, so the builder is
                    // already on the activity by then.
                    activity.dialogBuilder = dialogBuilder;
                }
            } catch (Exception ignore) {
            }

            try {
                // Any casing of true enables the flag, and any other present value disables it; an
                // absent key leaves the setter uncalled.
                String woocommerceEnable = jsonObject.get("woocommerce_enable").toString();
                if (woocommerceEnable.equalsIgnoreCase("true")) {
                    activity.preferences.setWoocommerceEnable(true);
                } else {
                    activity.preferences.setWoocommerceEnable(false);
                }
            } catch (Exception ignore) {
            }

            try {
                String wooWalletActive = jsonObject.get("woo_wallet_active").toString();
                activity.preferences.setWooWalletActive(wooWalletActive);
            } catch (Exception ignore) {
            }

            try {
                String currency = jsonObject.get("currency").toString();
                activity.preferences.setCurrency(currency);
            } catch (Exception ignore) {
            }

            try {
                String guestCheckout = jsonObject.get("guest_checkout").toString();
                activity.preferences.setGuestCheckout(guestCheckout);
            } catch (Exception ignore) {
            }

            try {
                String blogDisplay = jsonObject.get("blog_display").toString();
                // An empty value or false in any casing skips the setter; e.g. list is stored but
                // False is not.
                if (!blogDisplay.equalsIgnoreCase("") && !blogDisplay.equalsIgnoreCase("false")) {
                    activity.preferences.setBlogDisplay(blogDisplay);
                }
            } catch (Exception ignore) {
            }

            try {
                String blogStatus = jsonObject.get("blog_status").toString();
                activity.preferences.setBlogStatus(blogStatus);
            } catch (Exception ignore) {
            }

            try {
                String blogPublishDate = jsonObject.get("blog_publish_date").toString();
                activity.preferences.setBlogPublishDate(blogPublishDate);
            } catch (Exception ignore) {
            }

            try {
                String designBlog = jsonObject.get("design_blog").toString();
                activity.preferences.setDesignBlog(designBlog);
            } catch (Exception ignore) {
            }

            try {
                String posterShop = jsonObject.get("poster_shop").toString();
                activity.preferences.setProductPoster(posterShop);
            } catch (Exception ignore) {
            }

            try {
                String posterBlog = jsonObject.get("poster_blog").toString();
                activity.preferences.setBlogPoster(posterBlog);
            } catch (Exception ignore) {
            }

            try {
                // getJSONObject throws unless the value is a nested object, so a string or number
                // here stores nothing.
                JSONObject taxInfo = jsonObject.getJSONObject("tax");
                activity.preferences.setTax(taxInfo);
            } catch (Exception ignore) {
            }

            try {
                // Same nested-object rule as the tax block.
                JSONObject transportInfo = jsonObject.getJSONObject("transport");
                activity.preferences.setTransportFee(transportInfo);
            } catch (Exception ignore) {
            }

            try {
                // Runs after every key above has been stored. Its exception is swallowed so the
                // remaining keys still get saved.
                activity.handleSettings(jsonObject);
            } catch (Exception ignore) {
            }

            try {
                // This and the following keys are stored only after handleSettings has returned.
                String shopStatus = jsonObject.get("shop_status").toString();
                activity.preferences.setShopStatus(shopStatus);
            } catch (Exception ignore) {
            }

            try {
                String cartToolbar = jsonObject.get("cart_toolbar").toString();
                activity.preferences.setCartStatus(cartToolbar);
            } catch (Exception ignore) {
            }

            try {
                String defaultImg = jsonObject.get("default_img").toString();
                activity.preferences.setDefImg(defaultImg);
            } catch (Exception ignore) {
            }

            try {
                String shopDisplay = jsonObject.get("shop_display").toString();
                // Same rule as blog_display: an empty value or false in any casing is not stored.
                if (!shopDisplay.equalsIgnoreCase("") && !shopDisplay.equalsIgnoreCase("false")) {
                    activity.preferences.setShopDisplay(shopDisplay);
                }
            } catch (Exception ignore) {
            }

            try {
                String singleShop = jsonObject.get("single_shop").toString();
                activity.preferences.setSingleShop(singleShop);
            } catch (Exception ignore) {
            }

        } catch (JSONException e) {
            // Reached only when the response body itself is not valid JSON object text. The retry
            // runnable is given this listener.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
            activity.showRetry(new SplashConfigRetryRunnable(this));
        }
    }
}
