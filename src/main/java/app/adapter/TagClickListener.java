/*
 * Starts the archive screen for the tag's slug and name, passing its post type and shop flag along
 * with a taxonomy name chosen from that flag.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.TagItem;

import com.sytelor.app.soorin.activity.ArchiveActivity;

/**
 * Opens the archive for one tag, in the tag taxonomy of its post type.
 */
class TagClickListener implements View.OnClickListener {

    final TagAdapter adapter;
    final TagItem tag;


    TagClickListener(TagAdapter adapter, TagItem tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ArchiveActivity.class);
        intent.putExtra("post_type", tag.postType);
        intent.putExtra("isWoo", tag.woo);
        intent.putExtra("term_slug", tag.slug);
        intent.putExtra("term_name", tag.name);
        // Shop tags use "product_tag" and all others "post_tag"; e.g. a tag built by
        // ProductSingleFragment has woo true, so it opens under "product_tag".
        intent.putExtra("taxonomy", tag.woo ? "product_tag" : "post_tag");
        adapter.context.startActivity(intent);
    }
    
}
