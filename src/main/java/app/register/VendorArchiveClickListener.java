/*
 * Opens ArchiveActivity to list one author's products. The post type and author id come from the
 * product, the term slug is empty and the taxonomy is fixed to product_cat. The term name is the
 * localized vendor-archive label.
 */
package app.register;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.soorin.activity.ArchiveActivity;
import com.sytelor.app.soorin.demo.R;

class VendorArchiveClickListener implements View.OnClickListener {

    private final ProductSingleFragment fragment;
    private final String productPostType;
    private final String productAuthorId;

    VendorArchiveClickListener(ProductSingleFragment fragment, String productPostType, String productAuthorId){
        this.fragment = fragment;
        this.productPostType = productPostType;
        this.productAuthorId = productAuthorId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),ArchiveActivity.class);
        intent.putExtra("post_type",productPostType);
        intent.putExtra("isWoo",true);
        intent.putExtra("term_slug","");
        intent.putExtra("term_name",fragment.getString(R.string.show_vendor_archive));
        intent.putExtra("taxonomy","product_cat");
        // Joining with an empty string sends a null author id as the text "null" rather than a
        // null extra.
        intent.putExtra("author_id",""+productAuthorId);
        fragment.startActivity(intent);
    }
}
