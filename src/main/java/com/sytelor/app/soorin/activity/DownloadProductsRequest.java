package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class DownloadProductsRequest extends StringRequest
{
    final ActivityDownloads downloads;

    DownloadProductsRequest(ActivityDownloads downloads, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.downloads = downloads;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "downloadProducts");
        params.put("userId", downloads.settings.getUid());


        return params;
    }
}
