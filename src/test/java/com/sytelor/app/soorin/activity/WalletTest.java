/*
 * Checks the wallet screen end to end against the local shop server. With user 1 logged in, the
 * home page's drawer row opens WalletActivity and the test waits for the balance text. Each of the
 * two cards must then start an ACTION_VIEW intent for the shop's my-account wallet page, each with
 * its own ref query.
 */
package com.sytelor.app.soorin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sytelor.app.soorin.StandInTest;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;

import org.junit.Test;

/** Job 9 of issue 9: the wallet's balance and its two account links. */
public class WalletTest extends StandInTest {

    @Test
    public void showsTheBalanceAndOpensTheAccountLinks() {
        loadSettings();
        AppPreferences.getInstance(app).login("1");
        MainActivity home = launch(MainActivity.class);
        LoginTest.drawerRow(home, home.getString(R.string.wallet)).performClick();
        WalletActivity wallet = follow(WalletActivity.class);
        idleUntil(() -> text(wallet, R.id.amount_tv).equals("250,000 تومان"));

        // This is the same base as the myaccount link that the shop's getWalletData answers with,
        // so both card URLs are this path plus a query.
        String account = shop.root() + "/demo/store/shop/my-account/woo-wallet/";
        wallet.findViewById(R.id.card_charge_wallet).performClick();
        Intent charge = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, charge.getAction());
        assertEquals(account + "?ref=add&verify-token-xda=1", charge.getDataString());
        wallet.findViewById(R.id.card_wallet_actions).performClick();
        assertEquals(account + "?ref=wallet&verify-token-xda=1", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
