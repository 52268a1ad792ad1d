/*
 * Shows one post from the server reply. The reply is a JSON array whose first object is bound to
 * the product fragment or the blog fragment, chosen by the activity's woo flag. The fragment is
 * placed in the container under a tag, committed and attached at once before binding. Any failure
 * shows the error view with a retry that fetches again.
 */
package com.sytelor.app.soorin.activity;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.register.BlogSingleFragment;
import app.register.ProductSingleFragment;

class SingleResponseListener implements com.android.volley.Response.Listener<String> {
    final SingleActivity activity;

    SingleResponseListener(SingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        if (activity.woo) {
            try {
                JSONArray json = new JSONArray(response);
                // An empty array throws here, which ends in the error view.
                JSONObject singleData = json.getJSONObject(0);
                androidx.fragment.app.FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
                // Removing the existing instance in the same transaction lets the same fragment
                // object be added again without an already-added error.
                if (activity.getSupportFragmentManager().findFragmentByTag("PRODUCT_SINGLE") != null)
                    fts.remove(activity.productFragment);
                fts.add(R.id.fragmant_container, activity.productFragment, "PRODUCT_SINGLE");
                // Each shown post becomes a back stack entry, so Back returns to the state before
                // it.
                fts.addToBackStack(null);
                fts.commit();
                // Runs the commit now so the fragment is attached before bindProduct is called.
                activity.getSupportFragmentManager().executePendingTransactions();
                ((ProductSingleFragment) activity.productFragment).bindProduct(singleData);
            } catch (Exception e) {
                activity.showError(new SingleErrorRetryRunnable(this));
            }
        } else {
            try {
                JSONArray json = new JSONArray(response);
                JSONObject singleData = json.getJSONObject(0);
                androidx.fragment.app.FragmentTransaction fts = activity.getSupportFragmentManager().beginTransaction();
                if (activity.getSupportFragmentManager().findFragmentByTag("BLOG_SINGLE") != null)
                    fts.remove(activity.blogFragment);
                fts.add(R.id.fragmant_container, activity.blogFragment, "BLOG_SINGLE");
                fts.addToBackStack(null);
                fts.commit();
                activity.getSupportFragmentManager().executePendingTransactions();
                ((BlogSingleFragment) activity.blogFragment).bindBlog(singleData);
            } catch (Exception e) {
                activity.showError(new SingleErrorRunnable(this));
            }
        }
    }
}
