/*
 * Turns the downloads response into DownloadItem rows and shows them in the activity's recycler
 * view, or shows the no-downloads text when there are none. Any earlier error view is cleared
 * first. Bad JSON or a missing key shows the activity's error view with a retry task that reloads
 * the downloads.
 */
package com.sytelor.app.soorin.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;

import app.adapter.DownloadAdapter;
import app.model.DownloadItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DownloadsResponseHandler implements Response.Listener<String> {

    final ActivityDownloads activity;

    DownloadsResponseHandler(ActivityDownloads activityDownloads) {
        this.activity = activityDownloads;
    }

    @Override
    public void onResponse(String response) {
        this.activity.hideError();
        try {
            ArrayList arrayList = new ArrayList();
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Each element must carry product_name, download_name, url and product_id; if any
                // key is missing, get throws and control jumps to the catch block.
                arrayList.add(new DownloadItem(object.get("product_name").toString(), object.get("download_name").toString(), object.get("url").toString(), object.get("product_id").toString()));
            }
            // An empty array such as [] hides the list and shows the no-downloads text instead.
            if (arrayList.size() == 0) {
                this.activity.findViewById(R.id.no_dl_tv).setVisibility(View.VISIBLE);
                this.activity.downloadList.setVisibility(View.GONE);
                return;
            }
            this.activity.findViewById(R.id.no_dl_tv).setVisibility(View.GONE);
            this.activity.downloadList.setVisibility(View.VISIBLE);
            this.activity.downloadList.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
            this.activity.downloadList.setAdapter(new DownloadAdapter(this.activity, arrayList));
        } catch (Exception unused) {
            this.activity.showError(new DownloadsRetryTask(this));
        }
    }
}
