package com.sytelor.app.soorin.activity;

import java.util.HashMap;
import java.util.Map;

class ShopCategoriesRequest extends b.c.a.a.m {

    final ActivitySelectCategories categoriesActivity;

    ShopCategoriesRequest(ActivitySelectCategories activitySelectCategories, int method, String url, b.c.a.r.b_2 listener, b.c.a.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.categoriesActivity = activitySelectCategories;
    }

    @Override
    protected Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "getShopCategories");
        params.put("post_type", this.categoriesActivity.categorySlug);
        params.put("taxonomy", this.categoriesActivity.categoryId);
        return params;
    }
}
