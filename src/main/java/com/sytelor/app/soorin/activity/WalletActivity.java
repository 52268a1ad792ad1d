/*
 * Shows the wallet balance. onCreate builds the screen, colors both cards with the primary color,
 * shows "-" as the amount and calls loadWallet. That posts a request whose listener fills in the
 * amount and the card click actions, or shows a retryable error.
 */
package com.sytelor.app.soorin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class WalletActivity extends BaseActivity {

    TextView amountText;
    CardView chargeCard;
    CardView actionsCard;

    /**
     * Also the retry entry point, called again by WalletRetry and WalletRetryRunnable.
     */
    final void loadWallet() {

        showLoading();
        com.android.volley.Request<String> request = new WalletDataRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getServerAddress(), new WalletDataListener(this), new WalletErrorListener(this));
        // With caching off, each load, retries included, fetches the current balance from the
        // server.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_wallet);
        buildDrawerMenu();
        setupToolbar(this, getString(R.string.wallet));

        amountText = findViewById(R.id.amount_tv);
        chargeCard = findViewById(R.id.card_charge_wallet);
        actionsCard = findViewById(R.id.card_wallet_actions);

        chargeCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        actionsCard.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

        // Placeholder shown until the first response replaces it.
        amountText.setText("-");

        loadWallet();
    }
}
