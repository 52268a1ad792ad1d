package com.sytelor.app.soorin.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

public class ActivityLastOrders extends BaseDrawerActivity {

    RecyclerView ordersRecycler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_last_orders);

        ordersRecycler = (RecyclerView) findViewById(R.id.last_orders_recycler);

       setupToolbar(this,getString(R.string.last_orders));

       buildDrawerMenu();

       loadOrders();



    }

    void loadOrders(){
        showLoading();
        String url =  General.getInstance().getServerAddress();
        Request<String> jsonRequest = new OrdersRequest
                (this, Request.Method.POST, url, new OrdersResponseListener(this), new OrdersErrorListener(this));
        jsonRequest.setShouldCache(false);
        General.getInstance().addToRequestQueue(jsonRequest);
    }


}
