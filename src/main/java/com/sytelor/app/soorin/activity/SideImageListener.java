package com.sytelor.app.soorin.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.sytelor.app.soorin.demo.R;

import org.json.JSONObject;

class SideImageListener implements Response.Listener<String>
{
    final BaseDrawerActivity act;

    SideImageListener(BaseDrawerActivity act) {
        this.act = act;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String path = obj.get("url").toString();

            ImageView iv = act.findViewById(R.id.side_image_iv);

            iv.clearColorFilter();

            RequestBuilder<Drawable> requestBuilder = Glide.with(act).load(path);
            requestBuilder.apply(new RequestOptions().circleCrop());
            requestBuilder.into(iv);
        } catch (Exception e){}
    }
}
