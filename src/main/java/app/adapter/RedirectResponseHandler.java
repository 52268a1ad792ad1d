package app.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.Response;
import com.sytelor.app.soorin.activity.BaseDrawerActivity;

import org.json.JSONException;
import org.json.JSONObject;

// Opens the returned redirect URL in the default browser
class RedirectResponseHandler implements Response.Listener<String> {
    final OrderAdapter adapter;
    RedirectResponseHandler(OrderAdapter orderAdapter) {
        super();
        adapter = orderAdapter;
    }
    @Override
    public void onResponse(String response) {
        ((BaseDrawerActivity)adapter.context).hideError();
        try{
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.get("status").toString().equalsIgnoreCase("true")){
                // This intent is never used.
                Intent intent = new Intent();
                // Resolves which app handles a plain https link and sends the redirect there
                // explicitly, so the address opens in the default browser and not another app that
                // claims it. If nothing resolves, nothing opens.
                Intent intentBrowser = new Intent(Intent.ACTION_VIEW,Uri.parse("https://"));
                ResolveInfo resolveInfo = adapter.context.getPackageManager().resolveActivity(intentBrowser,PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo == null) return;
                String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                Intent secIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(jsonObject.get("redirect").toString()));
                secIntent.setComponent(new ComponentName(packageName,resolveInfo.activityInfo.name));
                adapter.context.startActivity(secIntent);}
            else{
                // Any status other than "true" shows a short error toast and opens nothing.
                Toast.makeText(adapter.context,"ارسال به درگاه با خطا مواجه شد!",Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
