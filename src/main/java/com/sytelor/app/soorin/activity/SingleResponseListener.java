package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.register.BlogSingleFragment;
import app.register.ProductSingleFragment;

/**
 * Shows the first element of the response array in the product or blog fragment.
 */
class SingleResponseListener implements b.c.a.r.b_2<String> {
    final SingleActivity activity;

    SingleResponseListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        activity.hideError();
        if (activity.woo) {
            try {
                JSONArray json = new JSONArray(response);
                // An empty array throws here and shows the retry view.
                JSONObject singleData = json.getJSONObject(0);
                androidx.fragment.app.A fts = activity.g().a();
                // A fragment already present under the tag is removed first, so the container
                // holds only one.
                if (activity.g().a("PRODUCT_SINGLE") != null)
                    fts.a(activity.productFragment);
                fts.a(R.id.fragmant_container, activity.productFragment, "PRODUCT_SINGLE");
                fts.a((String) null);
                // The commit is followed by a pending-transaction flush, so the fragment exists
                // before data is bound to it.
                fts.a();
                activity.g().b();
                ((ProductSingleFragment) activity.productFragment).bindProduct(singleData);
            } catch (Exception e) {
                activity.showError(new SingleErrorRetryRunnable(this));
            }
        } else {
            try {
                JSONArray json = new JSONArray(response);
                JSONObject singleData = json.getJSONObject(0);
                androidx.fragment.app.A fts = activity.g().a();
                if (activity.g().a("BLOG_SINGLE") != null)
                    fts.a(activity.blogFragment);
                fts.a(R.id.fragmant_container, activity.blogFragment, "BLOG_SINGLE");
                fts.a((String) null);
                fts.a();
                activity.g().b();
                ((BlogSingleFragment) activity.blogFragment).bindBlog(singleData);
            } catch (Exception e) {
                activity.showError(new SingleErrorRunnable(this));
            }
        }
    }
}
