/*
 * Runs the profile screen. onCreate binds the name and email fields and the action cards, tints
 * the cards with the configured primary color, and shows the three store cards only when the store
 * feature is on. It then loads the profile from the server. fetchProfile and saveProfile each show
 * the loading view and add one Volley request to the shared queue, with their own reply and error
 * listeners. ProfileReloadRunnable calls fetchProfile again for a retry.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class ProfileActivity extends BaseActivity {

    EditText displayNameEditText, emailEditText, familyEditText, nameEditText;
    CardView submitCard, addressesCard, downloadsCard, lastOrdersCard;

    /**
     * Returns false for null or empty input before the pattern check, so callers need no null
     * test. The platform email pattern must match the whole text, not just part of it.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    final void fetchProfile() {
        showLoading();
        com.android.volley.Request<String> request = new ProfileDetailsRequest(this, com.android.volley.Request.Method.POST,
                General.getInstance().getServerAddress(), new ProfileResponseListener(this), new ProfileFetchErrorListener(this));
        // Caching is off, so each call goes to the server instead of replaying an earlier profile
        // reply.
        request.setShouldCache(false);
        int timeout = 0;
        // With a retry count below zero, Volley's DefaultRetryPolicy makes no second attempt after
        // the first failure.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeout, -1, 1f));
        General.getInstance().addToRequestQueue(request);
    }

    final void saveProfile() {
        showLoading();
        com.android.volley.Request<String> request = new ProfileSaveRequest(this, com.android.volley.Request.Method.POST,
                General.getInstance().getServerAddress(), new ProfileSaveListener(this), new ProfileSaveErrorListener(this));
        request.setShouldCache(false);
        int timeout = 0;
        // Same transport settings as fetchProfile: no caching and no retry.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(timeout, -1, 1f));
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.profile_activity);

        submitCard = (CardView) findViewById(R.id.submit_card);
        // getPrimaryColor must return hex digits without the hash, e.g. "FF5722" becomes
        // "#FF5722". Color.parseColor throws on text it cannot read.
        submitCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

        emailEditText = (EditText) findViewById(R.id.email_et);
        familyEditText = (EditText) findViewById(R.id.family_et);
        nameEditText = (EditText) findViewById(R.id.name_et);
        displayNameEditText = (EditText) findViewById(R.id.display_name_et);

        downloadsCard = (CardView) findViewById(R.id.card_downloads);
        lastOrdersCard = (CardView) findViewById(R.id.card_last_orders);
        addressesCard = (CardView) findViewById(R.id.card_addresses);

        // All three store cards get a color and a listener only in store mode. Otherwise they are
        // hidden and left without listeners.
        if (settings.isWoocommerceEnabled()) {
            downloadsCard.setVisibility(View.VISIBLE);
            downloadsCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            downloadsCard.setOnClickListener(new DownloadsClickListener(this));

            lastOrdersCard.setVisibility(View.VISIBLE);
            lastOrdersCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            lastOrdersCard.setOnClickListener(new OrdersClickListener(this));
            addressesCard.setVisibility(View.VISIBLE);
            addressesCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
            addressesCard.setOnClickListener(new AddressMenuClickListener(this));
        } else {
            downloadsCard.setVisibility(View.GONE);
            lastOrdersCard.setVisibility(View.GONE);
            addressesCard.setVisibility(View.GONE);
        }

        submitCard.setOnClickListener(new ProfileSaveClickListener(this));
        submitCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

        setupToolbar(this, getString(R.string.profile));
        buildDrawerMenu();
        // The fetch runs last, after the fields and cards are bound.
        fetchProfile();
    }
}
