package com.sytelor.app.soorin.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener
{
    final BaseDrawerActivity self;

    EmptyErrorListener(BaseDrawerActivity self) {
        this.self = self;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
