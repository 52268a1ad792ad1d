package app.register;

import android.view.View;

import com.sytelor.app.soorin.activity.SingleActivity;

/**
 * Opens the text settings dialog; the host activity must be a
 * SingleActivity or the cast fails.
 */
class BlogTextSettingsClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;

    BlogTextSettingsClickListener(BlogSingleFragment blogSingleFragment) {
        this.fragment = blogSingleFragment;
    }

    @Override
    public void onClick(View view) {
        ((SingleActivity) this.fragment.getActivity()).showTextSettingsDialog();
    }
}
