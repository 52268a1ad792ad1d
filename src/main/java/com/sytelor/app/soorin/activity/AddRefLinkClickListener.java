/*
 * Opens an add-referral link in whichever app handles ACTION_VIEW for the URL. The link is tagged
 * with ref=add and with the verify token from the owning activity's settings.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AddRefLinkClickListener implements View.OnClickListener {

    final String url;
    final WalletDataListener parentHolder;

    AddRefLinkClickListener(WalletDataListener parentHolder, String url) {
        this.parentHolder = parentHolder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The token is read on each click, so a token that changes after this listener is built is
        // still picked up.
        i.setData(Uri.parse(url + "?ref=add&verify-token-xda=" + parentHolder.activity.settings.getVerifyToken()));
        parentHolder.activity.startActivity(i);
    }
}
