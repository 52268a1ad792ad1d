/*
 * Opens the wallet referral link in an app that handles ACTION_VIEW. The link is tagged with
 * ref=wallet and the verify token from the holder activity's settings.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WalletRefLinkClickListener implements View.OnClickListener {

    final String url;
    final WalletDataListener parentHolder;

    WalletRefLinkClickListener(WalletDataListener parentHolder, String url) {
        this.parentHolder = parentHolder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The token is read on each click, not when the listener is built.
        i.setData(Uri.parse(url + "?ref=wallet&verify-token-xda=" + parentHolder.activity.settings.getVerifyToken()));
        parentHolder.activity.startActivity(i);
    }
}
