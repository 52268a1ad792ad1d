package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST parameters for fetching the signed-in user's wallet.
 */
class WalletDataRequest extends b.c.a.a.m {

    final WalletActivity activity;

    WalletDataRequest(WalletActivity activity, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String,String>();
        params.put("action", "getWalletData");
        params.put("userId", activity.settings.getUid());
        return params;
    }

}
