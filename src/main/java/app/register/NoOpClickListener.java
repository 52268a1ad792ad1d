package app.register;

import android.view.View;

/**
 * A click listener whose onClick does nothing. It is attached to a non-empty category label.
 */
class NoOpClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;

    NoOpClickListener(BlogSingleFragment blogSingleFragment) {
        this.fragment = blogSingleFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
