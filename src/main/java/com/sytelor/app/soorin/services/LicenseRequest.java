/*
 * Builds a Volley string request whose form fields carry the given host, the THEME string resource
 * and a fixed app flag. ServerService supplies the resource lookup and the two callbacks.
 */
package com.sytelor.app.soorin.services;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;

import com.sytelor.app.soorin.demo.R;

import java.util.HashMap;
import java.util.Map;

class LicenseRequest extends StringRequest{
    final ServerService service;
    final String host;
    LicenseRequest(ServerService _service,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String _host){
        super(method, url, listener, errorListener);
        service = _service;
        host = _host;
    }
    @Override
    protected Map<String, String> getParams()
    {
        // Volley encodes these as the request body, so they are sent with the POST that
        // ServerService uses.
        Map<String, String>  params = new HashMap<>();
        params.put("domain", host);
        params.put("theme", service.getString(R.string.THEME));
        params.put("app", "yes");

        return params;
    }
}
