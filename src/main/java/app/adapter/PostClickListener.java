/*
 * Opens SingleActivity for a tapped archive item, passing its id, its post type and its woo value
 * as extras, and uses the adapter's context both to build the intent and to start the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import app.model.RelatedBlogItem;

import com.sytelor.app.soorin.activity.SingleActivity;

class PostClickListener implements View.OnClickListener {

    final ProductArchiveAdapter adapter;
    final RelatedBlogItem item;

    PostClickListener(ProductArchiveAdapter adapter, RelatedBlogItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, SingleActivity.class);
        // Concatenating with an empty string makes the id a String, so the receiver reads it as a
        // string extra whatever the field's type.
        intent.putExtra("postId", "" + item.id);
        intent.putExtra("post_type", "" + item.postType);
        intent.putExtra("woo", item.woo);
        adapter.context.startActivity(intent);
    }

}
