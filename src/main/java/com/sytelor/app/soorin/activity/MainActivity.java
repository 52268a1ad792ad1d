/*
 * Home screen that fills a vertical list from the home-items JSON stored in settings, after
 * building the drawer and toolbar, starting analytics tracking and starting ServerService. A
 * malformed or empty home configuration shows an admin-not-set-up toast and passes a recreate
 * action to showError. A new intent delivered to the running activity only rebuilds the drawer
 * menu.
 */
package com.sytelor.app.soorin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeItemsAdapter;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.services.ServerService;

import me.cheshmak.android.sdk.core.Cheshmak;

import org.json.JSONArray;
import org.json.JSONException;

public class MainActivity extends BaseDrawerActivity {

    RecyclerView mainRecycler;
    LinearLayout fullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentLayout(R.layout.activity_main);

        buildDrawerMenu();
        setupToolbar(this, this.settings.getAppName());
        fullLayout = (LinearLayout) findViewById(R.id.full_LL);
        mainRecycler = (RecyclerView) findViewById(R.id.recycler_main);


        //Initializing Cheshmak For Apps Analytics ====================================================

        Cheshmak.with(this);
        Cheshmak.initTracker(settings.getCheshmak());


        Intent intent = new Intent(this, ServerService.class);
        // Any exception from startService is swallowed, so the home list still loads when the
        // service cannot start.
        try {
            startService(intent);
        } catch (Exception e) {
        }

        // Malformed index JSON throws JSONException and ends here with RecreateRunnable. A valid
        // but empty array is handled inside loadMainCategories with RecreateActivityRunnable. Both
        // paths show the same toast.
        try {
            loadMainCategories();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.admin_doesnt_setup), Toast.LENGTH_SHORT).show();
            showError(new RecreateRunnable(this));
        }

    }


    private void loadMainCategories() throws JSONException {
        String bgColor = settings.getMainPageBg();
        // A background value shorter than six characters falls back to white. Any other value goes
        // to parseColor unchanged; for example, "f0f0f0" becomes #f0f0f0.
        if (bgColor.length() < 6) {
            bgColor = "ffffff";
        }

        fullLayout.setBackgroundColor(Color.parseColor("#" + bgColor));

        JSONArray homeItems = new JSONArray(settings.getIndex());

        if (homeItems.length() == 0) {
            Toast.makeText(this, getString(R.string.admin_doesnt_setup), Toast.LENGTH_SHORT).show();
            showError(new RecreateActivityRunnable(this));
            return;
        }

        HomeItemsAdapter homeItemsAdapter = new HomeItemsAdapter(this, homeItems);
        mainRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mainRecycler.setAdapter(homeItemsAdapter);
        // Up to 20 off-screen item views are kept, so scrolling back to them reuses the views
        // without rebinding.
        mainRecycler.setItemViewCacheSize(20);
        mainRecycler.setDrawingCacheEnabled(true);
        mainRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the drawer is rebuilt. The home list stays as it was first loaded.
        super.onNewIntent(intent);
        buildDrawerMenu();
    }
}
