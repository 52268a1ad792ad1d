package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Category;

import com.sytelor.app.soorin.activity.ArchiveActivity;

/**
 * Opens the archive for one category term. The post type, the woo flag and the taxonomy come from
 * the owning adapter, so every term in that adapter shares them.
 */
class TermClickListener implements View.OnClickListener {

    final CategoryAdapter adapter;
    final Category term;


    TermClickListener(CategoryAdapter adapter, Category term) {
        this.adapter = adapter;
        this.term = term;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ArchiveActivity.class);
        intent.putExtra("post_type", adapter.listLabel);
        intent.putExtra("isWoo", adapter.enabled);
        intent.putExtra("term_slug", term.slug);
        intent.putExtra("term_name", term.title);
        // The adapter's sortKey is passed as the taxonomy extra.
        intent.putExtra("taxonomy", adapter.sortKey);
        adapter.context.startActivity(intent);
    }
    
}
