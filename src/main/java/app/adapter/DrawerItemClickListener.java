/*
 * Handles a tap on a drawer row. It closes the drawer when the adapter's context is a
 * BaseDrawerActivity, then runs the item's own click listener, which must be non-null.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.model.ListItem;
import com.sytelor.app.soorin.activity.BaseDrawerActivity;

class DrawerItemClickListener implements View.OnClickListener {
    final DrawerAdapter adapter;
    final ListItem item;

    DrawerItemClickListener(DrawerAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = this.adapter.context;
        if (context instanceof BaseDrawerActivity) {
            ((BaseDrawerActivity)context).closeDrawer();
        }

        this.item.listener.onClick(view);
    }
}
