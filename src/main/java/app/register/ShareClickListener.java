/*
 * Title and link are fixed when the listener is built, so every click shares the same text,
 * started from the hosting fragment.
 */
package app.register;

import android.content.Intent;
import android.view.View;

/**
 * Shares the post's title and link as plain text through the system chooser.
 */
class ShareClickListener implements View.OnClickListener {
    final BlogSingleFragment fragment;
    final String title;
    final String link;

    ShareClickListener(BlogSingleFragment blogSingleFragment, String title, String link) {
        this.fragment = blogSingleFragment;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, this.title);
        // The link goes on its own line below the title; for example, a title of News gives
        // "News", a newline, then the link.
        intent.putExtra(Intent.EXTRA_TEXT, this.title + "\n" + this.link);
        this.fragment.startActivity(Intent.createChooser(intent, this.title));
    }
}
