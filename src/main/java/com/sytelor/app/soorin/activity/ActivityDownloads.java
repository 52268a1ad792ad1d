/*
 * Lists the user's downloads. onCreate sets up the layout, toolbar and drawer, binds the list,
 * then loadDownloads shows the loading state and queues a POST. The result and any failure go to
 * DownloadsResponseHandler and DownloadsErrorListener, each created with this activity.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class ActivityDownloads extends BaseDrawerActivity {
    RecyclerView downloadList;

    final void loadDownloads() {
        showLoading();
        String serverAddress = General.getInstance().getServerAddress();
        Response.Listener<String> responseListener = new DownloadsResponseHandler(this);
        DownloadsErrorListener errorListener = new DownloadsErrorListener(this);
        DownloadProductsRequest request = new DownloadProductsRequest(this, Request.Method.POST, serverAddress, responseListener, errorListener);
        // The response cache is off so every visit fetches fresh data. No retry policy is set, so
        // Volley's default applies.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.downloads_activity);
        setupToolbar(this, getString(R.string.downloads));
        buildDrawerMenu();
        // downloadList is bound before loadDownloads queues the request that the handler answers.
        this.downloadList = findViewById(R.id.recyclerView);
        loadDownloads();
    }
}
