package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import app.adapter.VariationAdapter;
import app.model.VariationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityVariation extends BaseDrawerActivity {

       RecyclerView variationsRecycler;
       List<VariationItem> variations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_variation);

        variationsRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        variations = new ArrayList<>();
        String variationObject = getIntent().getExtras().getString("variation");
        String variationImage = getIntent().getExtras().getString("image");
        String productId = getIntent().getExtras().getString("itemId");
        String productTitle = getIntent().getExtras().getString("title");

        try {
            JSONArray array = new JSONArray(variationObject);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                String onSale = obj.get("isOnSale").toString();

                VariationItem variation = new VariationItem(obj.get("variation_id").toString(), obj.get("regular_price").toString(),
                        obj.get("sale_price").toString(), obj.getJSONArray("attr"), onSale);

                variations.add(variation);
            }
        variationsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        VariationAdapter adapter = new VariationAdapter(this, variations, productId, variationImage, productTitle);
        variationsRecycler.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    setupToolbar(this,getString(R.string.variation_select));

    buildDrawerMenu();

    }
}
