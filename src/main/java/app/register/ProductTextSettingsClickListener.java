/*
 * Opens the host activity's text settings dialog on tap; the fragment must be hosted by
 * SingleActivity, because the host is cast to it.
 */
package app.register;

import android.view.View;

import com.sytelor.app.soorin.activity.SingleActivity;

class ProductTextSettingsClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;

    ProductTextSettingsClickListener(ProductSingleFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((SingleActivity)fragment.getActivity()).showTextSettingsDialog();
    }
}
