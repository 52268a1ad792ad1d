package app.register;

import android.view.View;

import com.sytelor.app.soorin.activity.SingleActivity;

/**
 * Despite its name, this opens the text settings dialog; the host activity must be a
 * SingleActivity or the cast fails.
 */
class BackClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;

    BackClickListener(BlogSingleFragment blogSingleFragment) {
        this.fragment = blogSingleFragment;
    }

    @Override
    public void onClick(View view) {
        ((SingleActivity) this.fragment.getActivity()).showTextSettingsDialog();
    }
}
