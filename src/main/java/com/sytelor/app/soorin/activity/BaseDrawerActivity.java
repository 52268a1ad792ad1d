/*
 * Base activity that applies a theme, locale and layout direction picked by a string resource,
 * then loads one shared shell layout. It offers subclasses helpers to inflate screen content,
 * build the side drawer menu, build one of two toolbar layouts, and switch the error and loading
 * panels. Subclasses must run onCreate through super before calling these helpers, because the
 * helpers look up views in base_drawer_activity and read the AppPreferences instance set there.
 * Drawer entries, toolbar buttons and social icons are chosen from stored settings flags and
 * strings, and clicks go to listener objects that receive this activity. setupToolbar keeps the
 * cart badge view so that onResume can refresh it.
 */
package com.sytelor.app.soorin.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;

import app.adapter.DrawerAdapter;
import app.adapter.SocialAdapter;
import app.model.ListItem;
import app.model.SocialItem;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseDrawerActivity extends AppCompatActivity {

    /**
     * Holds the toolbar inflated by the latest setupToolbar call, and is replaced on each call.
     */
    View toolbarView;
    public DrawerLayout drawerLayout;
    /**
     * Main content host taken from containerMain; the addContentLayout helpers insert at index 0,
     * so the newest inflated layout comes first.
     */
    public LinearLayout container;
    public AppPreferences settings;
    public RecyclerView mDrawerView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Theme and locale are applied only on API 17 and above, where
        // Configuration.setLayoutDirection exists; setTheme must come before setContentView for
        // the theme to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The LANG resource picks the direction: "fa" in any letter case gives the RTL theme
            // and Persian locale, and any other value gives the LTR theme with English.
            if (getString(R.string.LANG).equalsIgnoreCase("fa")) {
                setTheme(R.style.AppThemeRTL);
                Locale locale = new Locale("fa");
                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(locale);
                config.setLocale(locale);
                createConfigurationContext(config);
                // Updating this activity's Resources in place makes later getString calls and
                // layout inflation use the chosen locale and direction.
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                setTheme(R.style.AppThemeLTR);
                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(Locale.ENGLISH);
                config.setLocale(Locale.ENGLISH);
                createConfigurationContext(config);
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }
        }

        // Translucency is cleared and system-bar drawing enabled so that setStatusBarColor can
        // paint the status bar solid black.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);

        // Every view lookup in this class, such as drawerLayout, toolbar_ll, drawerRecycler,
        // error_ll and loading_ll, resolves against this shell layout.
        setContentView(R.layout.base_drawer_activity);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // buildDrawerMenu, setupToolbar, showLoading and updateCartVisibility read settings
        // without a null check, so it has to be set before any of them runs.
        settings = AppPreferences.getInstance(this);

        // Initializing
        drawerLayout = findViewById(R.id.drawerLayout);
        container = findViewById(R.id.containerMain);
    }


    @Override
    protected void onResume() {

        super.onResume();

        try {
            // cartDot is set only after setupToolbar has built a toolbar with a cart; the stored
            // cart is re-read on every resume, and any exception is swallowed so resume continues.
            if (cartDot != null) updateCartVisibility(cartDot);
        } catch (Exception e) {
        }

    }

    /**
     * Returns the runtime subclass's fully qualified name, so a class
     * com.sytelor.app.soorin.activity.MainActivity matches the "MainActivity" check in
     * buildDrawerMenu.
     */
    public final String getActivityName() {
        return this.getClass().getName();
    }


    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void closeDrawer() {
        // The null check allows a call before onCreate has set the field; the drawer closes
        // without animation, whereas back press animates.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START, false);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer; the activity is left only when the
        // drawer is already closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    public void addContentLayout(@LayoutRes int layoutResID) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent given, the root's XML layout width and height are dropped and the
        // container's default params apply; index 0 puts the view ahead of existing children.
        View localView = layoutInflater.inflate(layoutResID, null, false);
        container.addView(localView, 0);
    }

    public void addContentLayoutMatch(@LayoutRes int layoutResID) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View localView = layoutInflater.inflate(layoutResID, null, false);
        // Same as addContentLayout, but it forces match_parent in both directions so the content
        // fills the container.
        localView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(localView, 0);
    }


    /**
     * buildDrawerMenu calls this for logged-in users; it queues an asynchronous POST to the
     * configured server on the shared General queue, with SideImageListener taking the reply and
     * EmptyErrorListener taking failures.
     */
    void fetchRemoteData() {
        final AvatarRequest request = new AvatarRequest(BaseDrawerActivity.this,
                Request.Method.POST,
                General.getInstance().getServerAddress(),
                new SideImageListener(BaseDrawerActivity.this),
                new EmptyErrorListener(BaseDrawerActivity.this));
        General.getInstance().addToRequestQueue(request);
    }


    /**
     * Rebuilds the whole drawer on each call: items are collected in display order from settings,
     * and then a new adapter replaces the old one. Calls rely on onCreate having run.
     */
    public void buildDrawerMenu() {
        List<ListItem> items = new ArrayList<>();

        // The Home entry is left out on any activity whose class name contains "MainActivity".
        if (!getActivityName().contains("MainActivity")) {
            items.add(new ListItem(getString(R.string.home), R.drawable.ic_home, new HomeClickListener(this)));
        }

        TextView numberTV = findViewById(R.id.username_drawer_tv);

        // The header shows the stored number for a logged-in user and the guest label otherwise.
        numberTV.setText(settings.isLogged() ? settings.getUserNumber() : getString(R.string.guest_user));


        items.add(new ListItem(getString(R.string.search), R.drawable.ic_search, new DrawerSearchClickListener(BaseDrawerActivity.this)));

        // A logged-in user gets logout and profile entries, plus wallet when the shop flag is on
        // and the wallet status equals "true" in any case; a guest gets only login.
        if (settings.isLogged()) {
            items.add(new ListItem(getString(R.string.logout), R.drawable.ic_log_out, new LogoutClickListener(BaseDrawerActivity.this)));
            items.add(new ListItem(getString(R.string.profile), R.drawable.profile_ic, new OpenProfileListener(BaseDrawerActivity.this)));
            if (settings.isWoocommerceEnabled() && settings.getWooWalletActive().equalsIgnoreCase("true")) {
                items.add(new ListItem(getString(R.string.wallet), R.drawable.wallet_ic, new OpenWalletListener(BaseDrawerActivity.this)));

            }
        } else {
            items.add(new ListItem(getString(R.string.login), R.drawable.ic_login, new OpenLoginListener(BaseDrawerActivity.this)));
        }

        // Shop entries need both the shop flag and a shop status other than "disable". The shop
        // display name is the label and fills the xxxx placeholder, so "Store" turns
        // categories_shop into its text with "xxxx" replaced by "Store".
        if (settings.isWoocommerceEnabled()) {
            if (!settings.getShopStatus().equalsIgnoreCase("disable")) {

                items.add(new ListItem(settings.getShopDisplay(), R.drawable.ic_shopping_basket, new OpenListingListener(BaseDrawerActivity.this)));
                items.add(new ListItem(getString(R.string.categories_shop).replace("xxxx", settings.getShopDisplay()), R.drawable.filter_ic, new OpenWooCategoriesListener(BaseDrawerActivity.this)));
                if (settings.isLogged()) {
                    items.add(new ListItem(getString(R.string.last_orders), R.drawable.last_orders_ic, new OpenLastOrdersListener(BaseDrawerActivity.this)));
                }
            }
        }

        // This comparison is case-sensitive, so only the exact string "disable" hides the blog
        // entries.
        if (!settings.getBlogStatus().equals("disable")) {
            items.add(new ListItem(settings.getBlogDisplay(), R.drawable.blog_ic, new OpenNonWooListingListener(BaseDrawerActivity.this)));
            items.add(new ListItem(getString(R.string.categories_shop).replace("xxxx", settings.getBlogDisplay()), R.drawable.blog_categories_ic, new OpenCategoriesListener(BaseDrawerActivity.this)));
        }

        // The about-us entry and the rules entry below are both shown only when the stored about
        // id is non-empty.
        if (!settings.getAboutId().equalsIgnoreCase("")) {
            items.add(new ListItem(getString(R.string.about_us), R.drawable.about_ic, new AboutUsClickListener(BaseDrawerActivity.this)));
        }

        if (!settings.getAboutId().equalsIgnoreCase("")) {
            items.add(new ListItem(getString(R.string.rules_and_reg), R.drawable.rules_ic, new DrawerRulesClickListener(BaseDrawerActivity.this)));
        }

        if (settings.getSupportText().length() > 0) {
            items.add(new ListItem(getString(R.string.support), R.drawable.support_ic, new ShowDialogClickListener(BaseDrawerActivity.this)));
        }


        // Custom links are read from a stored JSON array of objects with image, title and value,
        // and each becomes an item using an image string in place of a drawable id. A parse error
        // ends the loop silently and keeps links already added, so a bad third object leaves the
        // first two.
        try {
            JSONArray linksJson = settings.getSideMenuCustomLinks();
            for (int j = 0; j < linksJson.length(); j++) {
                JSONObject singleLink = linksJson.getJSONObject(j);
                String image = singleLink.get("image").toString();
                String title = singleLink.get("title").toString();
                String value = singleLink.get("value").toString();
                items.add(new ListItem(title, image, new OpenLinkClickListener(BaseDrawerActivity.this, value)));
            }
        } catch (Exception e) {
        }


        mDrawerView = findViewById(R.id.drawerRecycler);
        // Clearing the adapter and layout manager first drops the previous menu when the drawer is
        // rebuilt.
        mDrawerView.setAdapter(null);
        mDrawerView.setLayoutManager(null);
        mDrawerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DrawerAdapter drawerAdapter = new DrawerAdapter(this, items);
        mDrawerView.setAdapter(drawerAdapter);


        final TextView welcomeTxt = findViewById(R.id.welcome);
        // The stored welcome text is used when non-empty; otherwise the built-in welcome string is
        // shown.
        welcomeTxt.setText(settings.getWelcomeText().length() > 0 ? settings.getWelcomeText() : getString(R.string.welcome));


        FrameLayout drawerFrame = findViewById(R.id.drawer_frame);
        // drawer_frame may be absent from the layout. Stored colors lack the "#", so "ff5722"
        // becomes "#ff5722", and an unparsable value makes parseColor throw, which is not caught
        // here.
        if (drawerFrame != null) {
            drawerFrame.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        }



        String drawerBg = settings.getDrawerBg();

        // Glide loads the stored drawer background asynchronously and hands it to
        // ImageBackgroundTarget, together with the frame, which may be null.
        com.bumptech.glide.Glide.with(BaseDrawerActivity.this)
                .load(drawerBg)
                .into(new ImageBackgroundTarget(BaseDrawerActivity.this, drawerFrame));


        RecyclerView mRecycler = findViewById(R.id.social_networks_recycler);


        // Social icons are added in a fixed order, each one only when its stored link is
        // non-empty.
        List<SocialItem> socialItems = new ArrayList<>();

        if (settings.getInstagram().length() > 0) socialItems.add(new SocialItem(R.drawable.insta_ic, settings.getInstagram()));
        if (settings.getTelegram().length() > 0) socialItems.add(new SocialItem(R.drawable.telegram_ic, settings.getTelegram()));
        if (settings.getWhats().length() > 0) socialItems.add(new SocialItem(R.drawable.whats_ic, settings.getWhats()));

        if (settings.getAparat().length() > 0) socialItems.add(new SocialItem(R.drawable.aparat_logo, settings.getAparat()));
        if (settings.getYoutube().length() > 0) socialItems.add(new SocialItem(R.drawable.youtube_icon, settings.getYoutube()));
        if (settings.getTwitter().length() > 0) socialItems.add(new SocialItem(R.drawable.twitter_ic, settings.getTwitter()));

        if (settings.getFacebook().length() > 0) socialItems.add(new SocialItem(R.drawable.facebook_ic, settings.getFacebook()));
        if (settings.getLinkedIn().length() > 0) socialItems.add(new SocialItem(R.drawable.linkedin_ic, settings.getLinkedIn()));

        // The grid holds four icons per row, so five links give two rows; with no links the
        // recycler is hidden completely.
        if (socialItems.size()>0) {
            SocialAdapter socialAdapter = new SocialAdapter(BaseDrawerActivity.this, socialItems);
            mRecycler.setLayoutManager(new GridLayoutManager(BaseDrawerActivity.this, 4, RecyclerView.VERTICAL, false));
            mRecycler.setAdapter(socialAdapter);
        } else {
            mRecycler.setVisibility(View.GONE);
        }

        if (settings.isLogged()) fetchRemoteData();


    }

    /**
     * Shows the error panel, hides loading, tints the retry card and makes retry run failure. Any
     * exception, such as a missing view or bad color, is swallowed, and the panels may then be
     * left partly switched.
     */
    public void showError(Runnable failure) {
        try {
            (findViewById(R.id.error_ll)).setVisibility(View.VISIBLE);
            (findViewById(R.id.loading_ll)).setVisibility(View.GONE);
            ((CardView) findViewById(R.id.retry)).setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            findViewById(R.id.retry).setOnClickListener(new RunnableClickListener(BaseDrawerActivity.this, failure));
        } catch (Exception e) {
        }
    }

    /**
     * Hides both panels; a layout without them throws inside the try and nothing changes.
     */
    public void hideError() {
        try {
            (findViewById(R.id.error_ll)).setVisibility(View.GONE);
            (findViewById(R.id.loading_ll)).setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * The indicator tint sits outside the try, so a missing avi view or a bad primary color throws
     * here; after the panel switch the soft keyboard is hidden.
     */
    public void showLoading() {
        ((AVLoadingIndicatorView) findViewById(R.id.avi)).setIndicatorColor(Color.parseColor("#" + settings.getPrimaryColor()));
        try {
            (findViewById(R.id.error_ll)).setVisibility(View.GONE);
            (findViewById(R.id.loading_ll)).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        General.hideKeyboard(this);
    }


    /**
     * Builds and shows a new dialog on each call.
     */
    public void showSearchDialog() {

        final Dialog dialog = new Dialog(BaseDrawerActivity.this);
        dialog.setContentView(R.layout.dialog_search);

        final EditText termTxt = dialog.findViewById(R.id.term_text_et);
        View radios = dialog.findViewById(R.id.ll_radios);
        // The blog/shop radio choice appears only when the shop flag is on and at least one of
        // shop status or cart status is not "disable".
        if (!settings.isWoocommerceEnabled() ||
                (settings.getShopStatus().equalsIgnoreCase("disable") &&
                        settings.getCartStatus().equalsIgnoreCase("disable"))) {
            radios.setVisibility(View.GONE);
        } else {
            radios.setVisibility(View.VISIBLE);
            RadioButton blog_rb = dialog.findViewById(R.id.blog_rb);
            blog_rb.setText(settings.getBlogDisplay());
            RadioButton shop_rb = dialog.findViewById(R.id.shop_rb);
            shop_rb.setText(settings.getShopDisplay());
            // Each radio listener receives the other button, and the labels come from the stored
            // blog and shop display names.
            blog_rb.setOnCheckedChangeListener(new RadioUncheckListener(BaseDrawerActivity.this, shop_rb));
            shop_rb.setOnCheckedChangeListener(new RadioExclusiveListener(BaseDrawerActivity.this, blog_rb));
        }
        // The confirm card and the keyboard action both get the dialog, and the confirm listener
        // also reads the term field.
        dialog.findViewById(R.id.yes_card).setOnClickListener(new SearchDialogClickListener(BaseDrawerActivity.this, dialog, termTxt));
        termTxt.setOnEditorActionListener(new CardEditorActionListener(BaseDrawerActivity.this, dialog));

        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Badge view of the current toolbar's cart, set by setupToolbar and read by onResume; it is
     * null until a toolbar is built and unchanged when the style matches neither branch.
     */
    ImageView cartDot;

    /**
     * The stored style picks the layout: "first_type" must match exactly and "second_type" matches
     * in any case. Any other value leaves toolbar_ll and toolbarView untouched, and colors are
     * stored without "#".
     */
    public void setupToolbar(Context context, @Nullable String title) {

        if (settings.getToolbarStyle().equals("first_type")) {

            toolbarView = LayoutInflater.from(context).inflate(R.layout.material_toolbar, null, false);
            // The title is set only when non-null, and an unparsable toolbar text color falls back
            // to colorPrimary.
            if (title != null) {
                TextView titleTV = toolbarView.findViewById(R.id.title_tv);
                titleTV.setText(title);
                try {
                    titleTV.setTextColor(Color.parseColor("#" + settings.getToolbarText()));
                } catch (Exception e) {
                    titleTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            LinearLayout tb_main = toolbarView.findViewById(R.id.toolbar_main);
            // An unparsable toolbar color falls back to white.
            try {
                tb_main.setBackgroundColor(Color.parseColor("#" + settings.getToolbarColor()));
            } catch (Exception e) {
                tb_main.setBackgroundColor(Color.parseColor("#ffffff"));
            }


            ImageView backIMG = toolbarView.findViewById(R.id.back_iv);

            // Icon tints parse the text color with no fallback, so an invalid value throws here
            // even though the title color above is guarded.
            backIMG.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));
            backIMG.setOnClickListener(new CloseClickListener(BaseDrawerActivity.this));

            ImageView logo = toolbarView.findViewById(R.id.logo_toolbar);

            settings.getToolbarLogo();
            // The logo is visible only when the stored logo string is non-empty and not "false";
            // the Glide load below runs in both cases.
            if (settings.getToolbarLogo().length() != 0 && !settings.getToolbarLogo().equalsIgnoreCase("false")) {
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }

            com.bumptech.glide.RequestBuilder<Drawable> toolbarImg = com.bumptech.glide.Glide.with(BaseDrawerActivity.this)
                    .load(settings.getToolbarLogo());
            toolbarImg.apply(new com.bumptech.glide.request.RequestOptions()
                    .override(100, 100));
            toolbarImg.into(logo);


            ImageView drawerBtn = toolbarView.findViewById(R.id.drawer_iv);
            drawerBtn.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));

            final ImageView cartIMG = toolbarView.findViewById(R.id.cart_iv);
            cartDot = toolbarView.findViewById(R.id.dot_shopping_cart);
            cartIMG.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));


            // The cart icon and badge are hidden when the shop flag is off or the cart status is
            // "disable"; otherwise the icon opens checkout and the badge is refreshed.
            if (!settings.isWoocommerceEnabled() || settings.getCartStatus().equalsIgnoreCase("disable")) {
                cartIMG.setVisibility(View.GONE);
                cartDot.setVisibility(View.GONE);
            } else {
                cartIMG.setVisibility(View.VISIBLE);
                cartIMG.setOnClickListener(new CheckoutClickListener(BaseDrawerActivity.this));
                updateCartVisibility(cartDot);
            }


            ImageView search = toolbarView.findViewById(R.id.search_header_iv);
            search.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));

            if (settings.getSearchInHeader().equalsIgnoreCase("disable")) {
                search.setVisibility(View.GONE);
            } else {
                search.setVisibility(View.VISIBLE);
                search.setOnClickListener(new ToolbarSearchClickListener(BaseDrawerActivity.this));
            }

            drawerBtn.setOnClickListener(new ToolbarDrawerClickListener(BaseDrawerActivity.this));
            LinearLayout container = findViewById(R.id.toolbar_ll);
            // Removing old children keeps a single toolbar when setupToolbar runs again; this
            // local container shadows the field of the same name.
            if (container.getChildCount() > 0) container.removeAllViews();
            container.addView(toolbarView, 0);
        } else if (settings.getToolbarStyle().equalsIgnoreCase("second_type")) {

            // The second style also shows the stored motto as a subtitle, and it wires the back,
            // cart, drawer and search icons to their own listener classes.
            toolbarView = LayoutInflater.from(context).inflate(R.layout.secont_type_toolbar, null, false);
            if (title != null) {
                TextView titleTV = toolbarView.findViewById(R.id.title_tv);
                titleTV.setText(title);
                try {
                    titleTV.setTextColor(Color.parseColor("#" + settings.getToolbarText()));
                } catch (Exception e) {
                    titleTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                }

                // The subtitle is set only inside the title branch, so a null title leaves both
                // text views unset.
                TextView subTV = toolbarView.findViewById(R.id.subtitle_tv);
                subTV.setText(settings.getMotto());
                try {
                    subTV.setTextColor(Color.parseColor("#" + settings.getToolbarText()));
                } catch (Exception e) {
                    subTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }

            LinearLayout tb_main = toolbarView.findViewById(R.id.toolbar_main);
            try {
                tb_main.setBackgroundColor(Color.parseColor("#" + settings.getToolbarColor()));
            } catch (Exception e) {
                tb_main.setBackgroundColor(Color.parseColor("#ffffff"));
            }


            ImageView backIMG = toolbarView.findViewById(R.id.back_iv);

            backIMG.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));


            final ImageView cartIMG = toolbarView.findViewById(R.id.cart_iv);
            cartDot = toolbarView.findViewById(R.id.dot_shopping_cart);
            cartIMG.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));


            if (!settings.isWoocommerceEnabled() || settings.getCartStatus().equalsIgnoreCase("disable")) {
                cartIMG.setVisibility(View.GONE);
                cartDot.setVisibility(View.GONE);
            } else {
                cartIMG.setVisibility(View.VISIBLE);
                cartIMG.setOnClickListener(new CartClickListener(BaseDrawerActivity.this));
                updateCartVisibility(cartDot);
            }


            backIMG.setOnClickListener(new FinishClickListener(BaseDrawerActivity.this));

            ImageView logo = toolbarView.findViewById(R.id.logo_toolbar);

            settings.getToolbarLogo();
            if (settings.getToolbarLogo().length() != 0 && !settings.getToolbarLogo().equalsIgnoreCase("false")) {
                logo.setVisibility(View.VISIBLE);
            } else {
                logo.setVisibility(View.GONE);
            }

            com.bumptech.glide.RequestBuilder<Drawable> toolbarImg = com.bumptech.glide.Glide.with(BaseDrawerActivity.this)
                    .load(settings.getToolbarLogo());
            toolbarImg.apply(new com.bumptech.glide.request.RequestOptions()
                    .override(100, 100));
            toolbarImg.into(logo);


            ImageView drawer_iv = toolbarView.findViewById(R.id.drawer_iv);
            drawer_iv.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));
            drawer_iv.setOnClickListener(new SecondToolbarDrawerClickListener(BaseDrawerActivity.this));


            ImageView search = toolbarView.findViewById(R.id.search_header_iv);
            search.setColorFilter(Color.parseColor("#" + settings.getToolbarText()));

            if (settings.getSearchInHeader().equalsIgnoreCase("disable")) {
                search.setVisibility(View.GONE);
            } else {
                search.setVisibility(View.VISIBLE);
                search.setOnClickListener(new SecondToolbarSearchClickListener(BaseDrawerActivity.this));
            }


            // Replaces any earlier toolbar in the same way as the first style.
            LinearLayout container = findViewById(R.id.toolbar_ll);
            if (container.getChildCount() > 0) container.removeAllViews();
            container.addView(toolbarView, 0);


        }

    }

    /**
     * The badge is VISIBLE when the stored cart value has a length above zero and INVISIBLE, still
     * taking up space, when it is empty. With the shop flag off it is GONE, and errors reading the
     * cart keep the previous visibility.
     */
    public void updateCartVisibility(ImageView dotShoppingCart) {
        if (this.settings.isWoocommerceEnabled()) {
            try {
                dotShoppingCart.setVisibility((this.settings.getCartJson().length() > 0) ? View.VISIBLE : View.INVISIBLE);
            } catch (Exception e) {
            }
        } else {
            dotShoppingCart.setVisibility(View.GONE);
        }
    }


}
