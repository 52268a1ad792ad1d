package com.sytelor.app.soorin.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.android.volley.Response;
import com.sytelor.app.soorin.utils.HtmlImageGetter;

import org.json.JSONObject;

/**
 * Shows the page's HTML content, with its images, in the page text view. A reply that cannot be
 * parsed shows the error view, whose retry reloads the page.
 */
class PageResponseListener implements Response.Listener<String> {

    final ActivitySimplePage activity;

    PageResponseListener(ActivitySimplePage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideError();
        try {
            JSONObject object = new JSONObject(response);
            String content = object.get("content").toString();
            // HtmlImageGetter fills in the images for pageText. Because no tag handler is passed,
            // Html skips tags it does not know.
            activity.pageText.setText(Html.fromHtml(content, new HtmlImageGetter(activity.pageText, activity), null));
            // Without this movement method, links in the content would not respond to taps.
            activity.pageText.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            activity.showError(new PageRetryTask(this));
        }
    }
}
