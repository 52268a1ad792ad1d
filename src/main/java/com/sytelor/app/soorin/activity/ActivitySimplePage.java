package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class ActivitySimplePage extends BaseDrawerActivity {


    TextView pageText;
    String pageId;

    final void loadPage() {
        showLoading();
        String url = General.getInstance().getServerAddress();
        Request<String> jsonRequest = new PageRequest
                (this, Request.Method.POST, url, new PageResponseListener(this), new PageErrorListener(this));
        jsonRequest.setShouldCache(false);
        General.getInstance().addToRequestQueue(jsonRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_simple_page);

        this.pageText = findViewById(R.id.textView);
        try {
            String title = "";
            if (getIntent().getData() != null && getIntent().getData().getPath() != null) {
                String path = getIntent().getData().getPath();
                try {
                    pageId = path.split("/")[1];
                    title = path.split("/")[2];
                } catch (Exception e) {
                }
            } else {
                title = getIntent().getExtras().getString("title");
                pageId = getIntent().getExtras().getString("pageId");
            }
            setupToolbar(this, title);
            loadPage();
        } catch (Exception e) {
        }
        buildDrawerMenu();

    }


}
