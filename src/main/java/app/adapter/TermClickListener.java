/*
 * Opens ArchiveActivity for a tapped category, passing the category's slug and title together with
 * the adapter's post type, isWoo flag and taxonomy. The adapter's fields are read at click time,
 * so the intent carries their values at that moment, not at construction.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.Category;

import com.sytelor.app.soorin.activity.ArchiveActivity;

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
        intent.putExtra("post_type", adapter.postType);
        intent.putExtra("isWoo", adapter.isWoo);
        intent.putExtra("term_slug", term.slug);
        intent.putExtra("term_name", term.title);
        intent.putExtra("taxonomy", adapter.taxonomy);
        adapter.context.startActivity(intent);
    }
    
}
