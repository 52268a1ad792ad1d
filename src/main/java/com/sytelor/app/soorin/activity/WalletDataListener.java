/*
 * Fills the wallet screen from the JSON reply: the formatted amount with the currency, and click
 * listeners on both cards that receive the "myaccount" value. Any failure shows an error whose
 * retry reloads the wallet.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.utils.PriceFormatter;

import org.json.JSONObject;

class WalletDataListener implements com.android.volley.Response.Listener<String> {

    final WalletActivity activity;

    WalletDataListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {

            JSONObject object = new JSONObject(response);
            String amount = object.get("amount").toString();
            // An empty amount is shown as zero; for example, "" becomes "0" before PriceFormatter.
            if (amount.equalsIgnoreCase("")) amount = "0";

            activity.amountText.setText(PriceFormatter.format(amount) + " " + activity.settings.getCurrency());

            // A missing "myaccount" key throws after the amount is already shown, and the catch
            // then shows the error view.
            String links = object.get("myaccount").toString();

            activity.chargeCard.setOnClickListener(new AddRefLinkClickListener(this, links));
            activity.actionsCard.setOnClickListener(new WalletRefLinkClickListener(this, links));

        } catch (Exception ex) {
            activity.showError(new WalletRetryRunnable(this));
        }

    }

}
