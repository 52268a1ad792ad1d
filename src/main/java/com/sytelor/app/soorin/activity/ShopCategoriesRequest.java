/*
 * Requests shop categories for the categories screen. It sends that screen's postType and taxonomy
 * fields, which are read when Volley builds the body, so they must be set before the request runs.
 */
package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ShopCategoriesRequest extends com.android.volley.toolbox.StringRequest {

    final ActivitySelectCategories categoriesActivity;

    ShopCategoriesRequest(ActivitySelectCategories activitySelectCategories, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getShopCategories");
        params.put("post_type", this.categoriesActivity.postType);
        params.put("taxonomy", this.categoriesActivity.taxonomy);
        return params;
    }
}
