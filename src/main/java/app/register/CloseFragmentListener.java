/*
 * Removes the given attributes fragment through a transaction on its host activity's fragment
 * manager; the fragment must still be attached, since getActivity() is used.
 */
package app.register;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

/**
 * Removes the attributes overlay, as the back key does in SingleActivity.
 */
class CloseFragmentListener implements View.OnClickListener {
    final AttributesFragment fragment;

    CloseFragmentListener(AttributesFragment attributesFragment) {
        this.fragment = attributesFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = this.fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this.fragment);
        // commit schedules the removal rather than running it at once.
        transaction.commit();
    }
}
