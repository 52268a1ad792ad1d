package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sytelor.app.soorin.utils.Codec;

import java.util.HashMap;
import java.util.Map;

class SendSmsRequest extends StringRequest
{
    final VerifySms verifySms;

    SendSmsRequest(VerifySms verifySms, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.verifySms = verifySms;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("action", "sendRegisterSms");
        params.put("username", Codec.encode(verifySms.phoneNumber + ""));


        return params;
    }
}
