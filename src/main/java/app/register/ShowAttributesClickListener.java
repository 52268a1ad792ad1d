/*
 * On tap, builds an AttributesFragment whose arguments hold the product title and its attributes
 * as JSON. It adds that fragment to the activity's fragmant_container under the tag ATTR_FRAGMENT.
 */
package app.register;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.sytelor.app.soorin.demo.R;

import org.json.JSONArray;

class ShowAttributesClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final String productName;
    private final JSONArray attributes;

    ShowAttributesClickListener(ProductSingleFragment fragment, String productName, JSONArray attributes) {
        this.fragment = fragment;
        this.productName = productName;
        this.attributes = attributes;
    }

    @Override
    public void onClick(View view) {
        androidx.fragment.app.Fragment infoFragment = new AttributesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", productName);
        // Attributes go as a JSON string because a Bundle cannot hold a JSONArray.
        bundle.putString("attrs", attributes.toString());
        infoFragment.setArguments(bundle);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // add, not replace, keeps whatever the container already shows underneath; the transaction
        // is not put on the back stack here.
        transaction.add(R.id.fragmant_container, infoFragment, "ATTR_FRAGMENT");
        transaction.commit();
    }
}
