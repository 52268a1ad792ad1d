/*
 * Passes the dialog's selected category slugs and label to the hosting ListingActivity and closes
 * the dialog; under any other host the tap does nothing.
 */
package app.register;

import android.view.View;

import com.sytelor.app.soorin.activity.ListingActivity;

class ChooseClickListener implements View.OnClickListener {

    private final CategorySortFragment fragment;

    ChooseClickListener(CategorySortFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof ListingActivity){
            ((ListingActivity) fragment.getActivity()).applyCategoryFilter(fragment.getSelectedTerms() , fragment.getSelectedLabel());
            fragment.dismiss();
        }
    }
}
