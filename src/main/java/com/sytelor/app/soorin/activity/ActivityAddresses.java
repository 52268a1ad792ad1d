/*
 * Shows and saves one postal address, either shipping or billing, chosen by the "type" extra of
 * the starting intent. onCreate binds the text views, shows or hides the billing-only fields and
 * the request-billing button, then calls requestAddress. populateFields fills the views from a
 * JSON string and, when autoSubmit is set, chains straight into submitAddress. submitAddress reads
 * the same views back into a JSON object and posts it. addressType and the views are shared state,
 * so they must be bound in onCreate before any of these run.
 */
package com.sytelor.app.soorin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.General;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddresses extends BaseDrawerActivity {
    /**
     * Holds the "type" extra. Any case of "shipping" picks the shipping layout; every other value
     * gets the billing layout in onCreate, but populateFields fills phone and email only for
     * "billing".
     */
    String addressType;
    TextView address1Et;
    TextView address2Et;
    TextView billingEmailEt;
    TextView billingPhoneEt;
    TextView cityEt;
    TextView companyEt;
    TextView firstNameEt;
    TextView lastNameEt;
    TextView postcodeEt;
    TextView stateEt;

    /**
     * type is passed separately from addressType, so a screen can ask for a different type's data.
     * autoSubmit goes to both listeners. Unlike the save, no retry policy is set here, so Volley's
     * default policy applies.
     */
    final void requestAddress(String type, boolean autoSubmit) {
        showLoading();
        Response.Listener<String> responseListener = new AddressResponseListener(this, autoSubmit, type);
        AddressErrorListener errorListener = new AddressErrorListener(this, type, autoSubmit);
        AddressRequest request = new AddressRequest(this, Request.Method.POST, General.getInstance().getServerAddress(), responseListener, errorListener, type);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /**
     * The billing email and phone go into the object for every type, so on a shipping screen they
     * carry whatever the hidden views hold.
     */
    final void submitAddress() throws JSONException {
        showLoading();
        String serverAddress = General.getInstance().getServerAddress();
        Response.Listener<String> responseListener = new AddressSaveResponseListener(this);
        AddressSaveErrorListener errorListener = new AddressSaveErrorListener(this);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", this.addressType);
        jsonObject.put("first_name", this.firstNameEt.getText().toString());
        jsonObject.put("last_name", this.lastNameEt.getText().toString());
        jsonObject.put("company", this.companyEt.getText().toString());
        jsonObject.put("address_1", this.address1Et.getText().toString());
        jsonObject.put("address_2", this.address2Et.getText().toString());
        jsonObject.put("city", this.cityEt.getText().toString());
        jsonObject.put("state", this.stateEt.getText().toString());
        jsonObject.put("postcode", this.postcodeEt.getText().toString());
        jsonObject.put("email", this.billingEmailEt.getText().toString());
        jsonObject.put("phone", this.billingPhoneEt.getText().toString());
        SetAddressesRequest addressesPostVolleyRequest = new SetAddressesRequest(this, Request.Method.POST, serverAddress, responseListener, errorListener, jsonObject);
        addressesPostVolleyRequest.setShouldCache(false);
        // A retry count of -1 means no retry, so the save is posted once; the 0 ms timeout reaches
        // the connection as no limit.
        addressesPostVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1.0f));
        General.getInstance().addToRequestQueue(addressesPostVolleyRequest);
    }

    /**
     * get() throws JSONException for a missing key, which ends the fill midway. A JSON null
     * becomes the text "null" through toString. Phone and email are read only for billing, so
     * shipping data may leave them out.
     */
    public void populateFields(String addresses, boolean autoSubmit) throws JSONException {
        JSONObject jsonObject = new JSONObject(addresses);
        String firstName = jsonObject.get("first_name").toString();
        this.firstNameEt.setText(firstName);
        String lastName = jsonObject.get("last_name").toString();
        this.lastNameEt.setText(lastName);
        String company = jsonObject.get("company").toString();
        this.companyEt.setText(company);
        String address = jsonObject.get("address_1").toString();
        this.address1Et.setText(address);
        String address2 = jsonObject.get("address_2").toString();
        this.address2Et.setText(address2);
        String city = jsonObject.get("city").toString();
        this.cityEt.setText(city);
        String state = jsonObject.get("state").toString();
        this.stateEt.setText(state);
        String postCode = jsonObject.get("postcode").toString();
        postcodeEt.setText(postCode);
        if (addressType.equalsIgnoreCase("billing")) {
            String phone = jsonObject.get("phone").toString();
            billingPhoneEt.setText(phone);
            String email = jsonObject.get("email").toString();
            billingEmailEt.setText(email);
        }
        // Runs only after every view is filled, because submitAddress reads its values back from
        // the views.
        if (autoSubmit) {
            submitAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.addresses_activity);
        this.firstNameEt = findViewById(R.id.first_name_et);
        this.lastNameEt = findViewById(R.id.last_name_et);
        this.companyEt = findViewById(R.id.company_et);
        this.cityEt = findViewById(R.id.city_et);
        this.stateEt = findViewById(R.id.state_et);
        this.address1Et = findViewById(R.id.address_et);
        this.address2Et = findViewById(R.id.address2_et);
        this.postcodeEt = findViewById(R.id.postal_code_et);
        this.billingPhoneEt = findViewById(R.id.billing_phone_et);
        this.billingEmailEt = findViewById(R.id.billing_email_et);
        setupToolbar(this, getString(R.string.addresses));
        buildDrawerMenu();
        // The intent must carry a "type" string extra; without it, this line or the next fails on
        // null.
        this.addressType = getIntent().getExtras().getString("type");
        ((TextView) findViewById(R.id.address_type_tv)).setText(getString(this.addressType.equalsIgnoreCase("shipping") ? R.string.shipping_address : R.string.billing_address));
        // A shipping screen shows the request-billing button and hides the billing-only fields;
        // the else branch does the reverse.
        if (this.addressType.equalsIgnoreCase("shipping")) {
            findViewById(R.id.request_billing).setVisibility(View.VISIBLE);
            findViewById(R.id.request_billing).setOnClickListener(new RequestBillingClickListener(this));
            findViewById(R.id.billing_extras_LL).setVisibility(View.GONE);
        } else {
            findViewById(R.id.request_billing).setVisibility(View.GONE);
            findViewById(R.id.billing_extras_LL).setVisibility(View.VISIBLE);
        }
        // Passes false, so loading the stored address only fills the form and never saves it back.
        requestAddress(this.addressType, false);
        findViewById(R.id.submit_card).setOnClickListener(new AddressSaveClickListener(this));
    }
}
