package com.sytelor.app.soorin.services;

import b.c.a.a.m;
import b.c.a.r;

import com.sytelor.app.soorin.demo.R;

import java.util.HashMap;
import java.util.Map;

class LicenseRequest extends m{
    final ServerService service;
    final String host;
    LicenseRequest(ServerService _service,int method, String url, r.b_2 listener, r.a_2 errorListener, String _host){
        super(method, url, listener, errorListener);
        service = _service;
        host = _host;
    }
    @Override
    protected Map<String, String> h()
    {
        // A new map is built on each call, holding domain, theme and app=yes.
        Map<String, String>  params = new HashMap<>();
        // HashMap accepts a null host, so a null value is sent as it stands.
        params.put("domain", host);
        params.put("theme", service.getString(R.string.THEME));
        params.put("app", "yes");

        return params;
    }
}
